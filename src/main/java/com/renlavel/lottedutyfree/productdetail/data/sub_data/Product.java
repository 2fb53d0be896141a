/*
 * Holds one product that Gson maps from JSON, each public field filled from the key named in its
 * SerializedName annotation, while nested objects are mapped into their own classes.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg;
import com.renlavel.lottedutyfree.common.data.sub_data.PrdTpFlg;
import com.renlavel.lottedutyfree.search.result.SearchPaging;

import java.math.BigDecimal;

/**
 * 상품
 */
public class Product {

    /**
     * Every field carries Expose, so all stay mapped even when Gson excludes unannotated fields;
     * keys missing from the JSON leave reference fields null.
     */
    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

    @Expose
    @SerializedName("erpPrdNo")
    public String erpPrdNo;

    @Expose
    @SerializedName("prdNm")
    public String prdNm;

    @Expose
    @SerializedName("brndNo")
    public String brndNo;

    @Expose
    @SerializedName("brndNm")
    public String brndNm;

    @Expose
    @SerializedName("brndNmGlbl")
    public String brndNmGlbl;

    @Expose
    @SerializedName("dscntRt")
    public String dscntRt;

    /**
     * BigDecimal keeps the exact decimal digits of the JSON number, so 12.30 stays 12.30 with no
     * binary floating-point rounding; a missing key leaves null, so check before arithmetic.
     */
    @Expose
    @SerializedName("saleUntPrc")
    public BigDecimal saleUntPrc;

    @Expose
    @SerializedName("dscntAmt")
    public BigDecimal dscntAmt;

    @Expose
    @SerializedName("soYn")
    public String soYn;

    @Expose
    @SerializedName("prdMastImg")
    public PrdMastImg prdMastImg;


    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;

    @Expose
    @SerializedName("erpBrndcCd")
    public String erpBrndcCd;

    @Expose
    @SerializedName("prdasCnt")
    public String prdasCnt;

    /**
     * As a primitive int this defaults to 0 when the key is missing, and Gson rejects a fractional
     * value such as 4.5 instead of truncating it.
     */
    @Expose
    @SerializedName("avgSrc")
    public int avgSrc;

    @Expose
    @SerializedName("adltPrdYn")
    public String adltPrdYn;


    @Expose
    @SerializedName("rwhsgNtcYn")
    public String rwhsgNtcYn;

    @Expose
    @SerializedName("brndLogoBtype")
    public SearchPaging brndLogoBtype;

    @Expose
    @SerializedName("nrmCatNo")
    public String nrmCatNo;

    /**
     * Mapped the same way as saleUntPrc and dscntAmt, as exact BigDecimal values that stay null
     * when their keys are absent.
     */
    @Expose
    @SerializedName("saleUntPrcGlbl")
    public BigDecimal saleUntPrcGlbl;

    @Expose
    @SerializedName("dscntAmtGlbl")
    public BigDecimal dscntAmtGlbl;
    /**
     * These three order quantity limits arrive as strings, so they must be parsed before any
     * numeric comparison, and each may be null.
     */
    @Expose
    @SerializedName("ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;
    @Expose
    @SerializedName("dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;
    @Expose
    @SerializedName("nondlvStdMaxOrdQty")
    public String nondlvStdMaxOrdQty;
    @Expose
    @SerializedName("dscntPrcExpWyCd")
    public String dscntPrcExpWyCd;

    @Expose
    @SerializedName("glblCrcCd")
    public String glblCrcCd;

    @Expose
    @SerializedName("srpCrcCd")
    public String srpCrcCd;

    @Expose
    @SerializedName("prdOptYn")
    public String prdOptYn; //상품 옵션 여부

    @Expose
    @SerializedName("prdTpFlg")
    public PrdTpFlg prdTpFlg;

    /**
     * Also held as a string, so it needs parsing and a null check before it is compared with an
     * order quantity.
     */
    @Expose
    @SerializedName("minBuyQty")
    public String minBuyQty;

}
