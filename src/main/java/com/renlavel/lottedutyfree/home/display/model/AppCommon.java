/*
 * Holds two string values that Gson fills from the JSON keys conrNo1 and shopNo.
 */
package com.renlavel.lottedutyfree.home.display.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppCommon {

    @Expose
    @SerializedName("conrNo1")
    public String conrNumber;

    @Expose
    @SerializedName("shopNo")
    public String shopNo;
}
