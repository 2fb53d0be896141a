/*
 * Pair of strings from the comCd and comCdTrns keys, the element type of both lists in BrandIndex.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonCode {

    @Expose
    @SerializedName("comCd")
    public String comCd;

    @Expose
    @SerializedName("comCdTrns")
    public String comCdTrns;
}
