/*
 * Holds one option entry as plain fields that Gson fills from JSON. It has no methods, so any
 * parsing, defaulting or null handling is left to the code that reads it.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

@SuppressWarnings("all")
public class CmpsPrdOpt {
    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;
    @Expose
    @SerializedName("prdChocOptNm")
    public String prdChocOptNm;
    /**
     * The quantity and rate fields stay strings and are not parsed here, so readers must handle
     * empty or non-numeric text themselves.
     */
    @Expose
    @SerializedName("stockQty")
    public String stockQty;
    /**
     * Amounts use BigDecimal, so the decimal digits from the JSON are kept exactly and an absent
     * key leaves the field null rather than zero.
     */
    @Expose
    @SerializedName("saleUntPrc")
    public BigDecimal saleUntPrc;
    @Expose
    @SerializedName("saleUntPrcGlbl")
    public BigDecimal saleUntPrcGlbl;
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
    @SerializedName("srpCrcCd")
    public String srpCrcCd;
    @Expose
    @SerializedName("glblCrcCd")
    public String glblCrcCd;
    @Expose
    @SerializedName("ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;
    @Expose
    @SerializedName("dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;
    @Expose
    @SerializedName("soYn")
    public String soYn;
}
