/*
 * Holds one product's summary as Gson maps it from JSON: names and brand, prices and discounts,
 * quantity limits, option and type flags, and nested image, logo and type-flag objects. Money
 * values use BigDecimal while counts and limits are Strings, so code that compares or totals them
 * must convert first.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.PrdMastImg;
import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg;
import com.renlavel.lottedutyfree.search.result.data.BrndLogoBtype;

import java.math.BigDecimal;

public class Product {

    @SerializedName("adltPrdYn")
    @Expose
    public String adltPrdYn;

    /**
     * A primitive int, so a missing key or JSON null leaves 0 rather than null, making no score
     * and a zero score indistinguishable.
     */
    @SerializedName("avgSrc")
    @Expose
    public int avgSrc;

    @SerializedName("brndLogoBtype")
    @Expose
    public BrndLogoBtype brndLogoBtype;

    @SerializedName("brndNm")
    @Expose
    public String brndNm;

    @SerializedName("brndNmGlbl")
    @Expose
    public String brndNmGlbl;

    @SerializedName("brndNo")
    @Expose
    public String brndNo;

    @SerializedName("dprtDdStdMaxOrdQty")
    @Expose
    public String dprtDdStdMaxOrdQty;

    /**
     * Amounts come as plain and Glbl-suffixed pairs (dscntAmt/dscntAmtGlbl,
     * saleUntPrc/saleUntPrcGlbl), each a BigDecimal that stays null when its key is absent.
     */
    @SerializedName("dscntAmt")
    @Expose
    public BigDecimal dscntAmt;

    @SerializedName("dscntAmtGlbl")
    @Expose
    public BigDecimal dscntAmtGlbl;

    @SerializedName("dscntPrcExpWyCd")
    @Expose
    public String dscntPrcExpWyCd;

    @SerializedName("dscntRt")
    @Expose
    public String dscntRt;

    @SerializedName("erpBrndcCd")
    @Expose
    public String erpBrndcCd;

    @SerializedName("erpPrdNo")
    @Expose
    public String erpPrdNo;

    @SerializedName("glblCrcCd")
    @Expose
    public String glblCrcCd;

    /**
     * A String here, while PrdDetailInfoAjax reads the same key as Integer, so the two values need
     * conversion before comparison.
     */
    @SerializedName("minBuyQty")
    @Expose
    public String minBuyQty;

    @SerializedName("nondlvStdMaxOrdQty")
    @Expose
    public String nondlvStdMaxOrdQty;

    @SerializedName("nrmCatNo")
    @Expose
    public String nrmCatNo;

    @SerializedName("ordDdStdMaxOrdQty")
    @Expose
    public String ordDdStdMaxOrdQty;

    @SerializedName("prdMastImg")
    @Expose
    public PrdMastImg prdMastImg;

    @SerializedName("prdNm")
    @Expose
    public String prdNm;

    @SerializedName("prdNo")
    @Expose
    public String prdNo;

    @SerializedName("prdOptNo")
    @Expose
    public String prdOptNo;

    @SerializedName("prdOptYn")
    @Expose
    public String prdOptYn;

    @SerializedName("prdTpFlg")
    @Expose
    public PrdTpFlg prdTpFlg;

    @SerializedName("prdTpSctCd")
    @Expose
    public String prdTpSctCd;

    /**
     * Count kept as a String; parse before arithmetic and allow for null or empty text.
     */
    @SerializedName("prdasCnt")
    @Expose
    public String prdasCnt;

    @SerializedName("rwhsgNtcYn")
    @Expose
    public String rwhsgNtcYn;

    @SerializedName("saleUntPrc")
    @Expose
    public BigDecimal saleUntPrc;

    @SerializedName("saleUntPrcGlbl")
    @Expose
    public BigDecimal saleUntPrcGlbl;

    @SerializedName("soYn")
    @Expose
    public String soYn;

    @SerializedName("srpCrcCd")
    @Expose
    public String srpCrcCd;

}
