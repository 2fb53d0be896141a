/*
 * Holds a list of option amounts and the two totals as strings; the totals start empty, so an
 * absent key reads as "" rather than null.
 */
package com.renlavel.lottedutyfree.common.data.dto.cart.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RrslResData {
    @Expose
    @SerializedName("prdOptList")
    public List<PrdOptListItem> prdOptList;

    @Expose
    @SerializedName("totalSrpDscntAmt")
    public String totalSrpDscntAmt = "";

    @Expose
    @SerializedName("totalGlblDscntAmt")
    public String totalGlblDscntAmt = "";
}
