/*
 * Carries a product number, option number and quantity for Gson, all as strings, so the quantity
 * is neither parsed nor checked here.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PcsPrdDtlPromInfo {

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

    @Expose
    @SerializedName("prdQty")
    public String prdQty;

}
