/*
 * Holds one option's amount row from JSON. prcAmt and glblAmt stay strings, while crcAmt and
 * srpAmt are parsed as BigDecimal.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductAmtListData {
    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

    @Expose
    @SerializedName("prcAmt")
    public String prcAmt;

    @Expose
    @SerializedName("crcAmt")
    public BigDecimal crcAmt;

    @Expose
    @SerializedName("srpAmt")
    public BigDecimal srpAmt;

    @Expose
    @SerializedName("glblAmt")
    public String glblAmt;
}
