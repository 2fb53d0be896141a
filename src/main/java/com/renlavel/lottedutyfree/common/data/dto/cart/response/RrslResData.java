package com.renlavel.lottedutyfree.common.data.dto.cart.response;

import java.util.List;

import gson.Expose;
import gson.SerializedName;

public class RrslResData {
    @Expose
    @SerializedName("prdOptList")
    public List<PrdOptListItem> prdOptList;

    /**
     * Totals are kept as strings and default to "" when the key is absent.
     */
    @Expose
    @SerializedName("totalSrpDscntAmt")
    public String totalSrpDscntAmt = "";

    @Expose
    @SerializedName("totalGlblDscntAmt")
    public String totalGlblDscntAmt = "";
}
