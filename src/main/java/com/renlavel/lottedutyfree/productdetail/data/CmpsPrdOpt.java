/*
 * Gson model of one product option, binding each field to the JSON key of the same name.
 * saleUntPrc, dscntAmt and their Glbl pairs are BigDecimal, so Gson keeps exact decimal values.
 * stockQty, soYn, the two MaxOrdQty fields and dscntRt stay Strings, and readers must parse them
 * themselves.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class CmpsPrdOpt {

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

    @Expose
    @SerializedName("srpCrcCd")
    public String srpCrcCd;

    @Expose
    @SerializedName("glblCrcCd")
    public String glblCrcCd;

    @Expose
    @SerializedName("stockQty")
    public String stockQty;

    @Expose
    @SerializedName("soYn")
    public String soYn;

    @Expose
    @SerializedName("saleUntPrc")
    public BigDecimal saleUntPrc;

    @Expose
    @SerializedName("saleUntPrcGlbl")
    public BigDecimal saleUntPrcGlbl;

    @Expose
    @SerializedName("ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;

    @Expose
    @SerializedName("dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;

    @Expose
    @SerializedName("dscntRt")
    public String dscntRt;

    @Expose
    @SerializedName("dscntAmt")
    public BigDecimal dscntAmt;

    @Expose
    @SerializedName("dscntAmtGlbl")
    public BigDecimal dscntAmtGlbl;

    @Expose
    @SerializedName("prdChocOptNm")
    public String prdChocOptNm;
}
