/*
 * Holds one option entry: product number, option number, option name and extra input value, each
 * mapped from the same-named key and null when absent.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdChocOpt2ListAll {

    @Expose
    @SerializedName("addInptVal")
    public String addInptVal;

    @Expose
    @SerializedName("prdChocOptNm")
    public String prdChocOptNm;

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;
}
