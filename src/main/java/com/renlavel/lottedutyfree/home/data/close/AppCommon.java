/*
 * Gson binding for the "appCommon" object; each field is null when its key is missing.
 */
package com.renlavel.lottedutyfree.home.data.close;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppCommon {
    @SerializedName("shopNo")
    @Expose
    public String shopNo;

    @SerializedName("conrNo1")
    @Expose
    public String conrNo1;
}
