/*
 * Gson model of one entry in the initial lists, pairing a comCd code with its comCdTrns string.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitialSound {

    @SerializedName("comCd")
    @Expose
    public String comCd;
    @SerializedName("comCdTrns")
    @Expose
    public String comCdTrns;

}
