/*
 * Gson model of two strings; cornerNo is read from the JSON key conrNo1, so the field name and the
 * wire name differ.
 */
package com.renlavel.lottedutyfree.home.corner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppCommon {

    @SerializedName("shopNo")
    @Expose
    public String shopNo;
    @SerializedName("conrNo1")
    @Expose
    public String cornerNo;

}
