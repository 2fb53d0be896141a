/*
 * Gson model of a discounted price result with a list of option items and the two totals.
 */
package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RrslResData {
    @Expose
    @SerializedName("prdOptList")
    public List<PrdOptListItem> prdOptList;

    /**
     * The totals arrive as strings and default to empty when the reply lacks them.
     */
    @Expose
    @SerializedName("totalSrpDscntAmt")
    public String totalSrpDscntAmt = "";

    @Expose
    @SerializedName("totalGlblDscntAmt")
    public String totalGlblDscntAmt = "";
}
