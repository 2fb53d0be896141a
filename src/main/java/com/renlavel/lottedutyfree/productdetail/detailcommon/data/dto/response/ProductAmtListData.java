/*
 * Gson row of one option's prices, keyed by prdOptNo. srpAmt and crcAmt arrive as BigDecimal,
 * while prcAmt and glblAmt stay as text needing parsing.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductAmtListData {

    @Expose
    @SerializedName("srpAmt")
    public BigDecimal srpAmt;

    @Expose
    @SerializedName("prcAmt")
    public String prcAmt;

    @Expose
    @SerializedName("glblAmt")
    public String glblAmt;

    @Expose
    @SerializedName("crcAmt")
    public BigDecimal crcAmt;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

}
