/*
 * Gson-mapped bean for one product entry with 27 private fields, each annotated with @Expose and a
 * @SerializedName matching its name, and each reached only through a plain getter and setter.
 * Fields and accessors are interleaved rather than grouped, so find a member by name, not
 * position. The product field has this same type, so a JSON object can nest another entry of the
 * same shape, while PrdMastImg, BrndLogoBtype and PrdTpFlg values are parsed as their own classes.
 */
package com.renlavel.lottedutyfree.common.data;

import com.google.gson.annotations.Expose;
import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class DispPlrtyPrdList {
    @Expose
    @SerializedName("glblCrcCd")
    private String glblCrcCd;

    public String getBrndNmGlbl() {
        return brndNmGlbl;
    }

    public void setBrndNmGlbl(String brndNmGlbl) {
        this.brndNmGlbl = brndNmGlbl;
    }

    @Expose
    @SerializedName("brndNmGlbl")
    private String brndNmGlbl;

    @Expose
    @SerializedName("erpPrdNo")
    private String erpPrdNo;

    @Expose
    @SerializedName("prdOptYn")
    private String prdOptYn;

    /**
     * Self-referencing field: Gson parses a nested product object into another instance of this
     * class, which may carry its own product, and leaves it null when the key is absent.
     */
    @Expose
    @SerializedName("product")
    private DispPlrtyPrdList product;

    @Expose
    @SerializedName("soYn")
    private String soYn;

    @Expose
    @SerializedName("dscntPrcExpWyCd")
    private String dscntPrcExpWyCd;

    /**
     * Amounts use BigDecimal so JSON numbers keep their exact decimal digits; compare them with
     * compareTo, since equals also checks scale and treats 1.0 and 1.00 as unequal.
     */
    @Expose
    @SerializedName("dscntAmt")
    private BigDecimal dscntAmt;

    @Expose
    @SerializedName("brndNm")
    private String brndNm;

    @Expose
    @SerializedName("prdNo")
    private String prdNo;

    /**
     * Kept as a String, not a number, so arithmetic needs parsing first and non-numeric text
     * throws NumberFormatException.
     */
    @Expose
    @SerializedName("dscntRt")
    private String dscntRt;

    @Expose
    @SerializedName("nrmCatNo")
    private String nrmCatNo;

    public String getSrpCrcCd() {
        return srpCrcCd;
    }

    public void setSrpCrcCd(String srpCrcCd) {
        this.srpCrcCd = srpCrcCd;
    }

    @Expose
    @SerializedName("saleUntPrc")
    private BigDecimal saleUntPrc;

    public BigDecimal getDscntAmtGlbl() {
        return dscntAmtGlbl;
    }

    public void setDscntAmtGlbl(BigDecimal dscntAmtGlbl) {
        this.dscntAmtGlbl = dscntAmtGlbl;
    }

    /**
     * A separate JSON key from dscntAmt, so each is set on its own and one can be null while the
     * other holds a value.
     */
    @Expose
    @SerializedName("dscntAmtGlbl")
    private BigDecimal dscntAmtGlbl;

    @Expose
    @SerializedName("saleUntPrcGlbl")
    private BigDecimal saleUntPrcGlbl;

    @SerializedName("prdMastImg")
    @Expose
    private PrdMastImg prdMastImg;

    @Expose
    @SerializedName("srpCrcCd")
    private String srpCrcCd;

    public String getErpBrndcCd() {
        return erpBrndcCd;
    }

    public void setErpBrndcCd(String erpBrndcCd) {
        this.erpBrndcCd = erpBrndcCd;
    }

    @Expose
    @SerializedName("erpBrndcCd")
    private String erpBrndcCd;

    @SerializedName("prdOptNo")
    @Expose
    private String prdOptNo;

    @SerializedName("brndLogoBtype")
    @Expose
    private BrndLogoBtype brndLogoBtype;

    /**
     * Like dscntRt, a String; parse before comparing counts, since text order puts "10" before
     * "9".
     */
    @SerializedName("prdasCnt")
    @Expose
    private String prdasCnt;

    @SerializedName("prdTpFlg")
    @Expose
    private PrdTpFlg prdTpFlg;

    /**
     * Also a String, so numeric sorting or averaging needs a parse that can fail on malformed
     * text.
     */
    @SerializedName("avgSrc")
    @Expose
    private String avgSrc;

    public String getNrmCatNo() {
        return nrmCatNo;
    }

    public void setNrmCatNo(String nrmCatNo) {
        this.nrmCatNo = nrmCatNo;
    }

    public BigDecimal getDscntAmt() {
        return dscntAmt;
    }

    public void setDscntAmt(BigDecimal dscntAmt) {
        this.dscntAmt = dscntAmt;
    }

    public BigDecimal getSaleUntPrcGlbl() {
        return saleUntPrcGlbl;
    }

    public void setSaleUntPrcGlbl(BigDecimal saleUntPrcGlbl) {
        this.saleUntPrcGlbl = saleUntPrcGlbl;
    }

    @SerializedName("rwhsgNtcYn")
    @Expose
    private String rwhsgNtcYn;

    @SerializedName("brndNo")
    @Expose
    private String brndNo;

    @SerializedName("prdTpSctCd")
    @Expose
    private String prdTpSctCd;

    public String getBrndNo() {
        return brndNo;
    }

    public void setBrndNo(String brndNo) {
        this.brndNo = brndNo;
    }

    public String getPrdTpSctCd() {
        return prdTpSctCd;
    }

    public void setPrdTpSctCd(String prdTpSctCd) {
        this.prdTpSctCd = prdTpSctCd;
    }

    public PrdMastImg getPrdMastImg() {
        return prdMastImg;
    }

    public void setPrdMastImg(PrdMastImg prdMastImg) {
        this.prdMastImg = prdMastImg;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public void setPrdOptNo(String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }

    public BrndLogoBtype getBrndLogoBtype() {
        return brndLogoBtype;
    }

    public void setBrndLogoBtype(BrndLogoBtype brndLogoBtype) {
        this.brndLogoBtype = brndLogoBtype;
    }

    public String getPrdNo() {
        return prdNo;
    }

    public void setPrdNo(String prdNo) {
        this.prdNo = prdNo;
    }

    public String getPrdOptYn() {
        return prdOptYn;
    }

    public void setPrdOptYn(String prdOptYn) {
        this.prdOptYn = prdOptYn;
    }

    public String getPrdasCnt() {
        return prdasCnt;
    }

    public void setPrdasCnt(String prdasCnt) {
        this.prdasCnt = prdasCnt;
    }

    public String getDscntRt() {
        return dscntRt;
    }

    public void setDscntRt(String dscntRt) {
        this.dscntRt = dscntRt;
    }

    public String getSoYn() {
        return soYn;
    }

    public void setSoYn(String soYn) {
        this.soYn = soYn;
    }

    public String getAvgSrc() {
        return avgSrc;
    }

    public void setAvgSrc(String avgSrc) {
        this.avgSrc = avgSrc;
    }

    public String getBrndNm() {
        return brndNm;
    }

    public void setBrndNm(String brndNm) {
        this.brndNm = brndNm;
    }

    public String getDscntPrcExpWyCd() {
        return dscntPrcExpWyCd;
    }

    public void setDscntPrcExpWyCd(String dscntPrcExpWyCd) {
        this.dscntPrcExpWyCd = dscntPrcExpWyCd;
    }

    public PrdTpFlg getPrdTpFlg() {
        return prdTpFlg;
    }

    public void setPrdTpFlg(PrdTpFlg prdTpFlg) {
        this.prdTpFlg = prdTpFlg;
    }

    public String getRwhsgNtcYn() {
        return rwhsgNtcYn;
    }

    public void setRwhsgNtcYn(String rwhsgNtcYn) {
        this.rwhsgNtcYn = rwhsgNtcYn;
    }

    public BigDecimal getSaleUntPrc() {
        return saleUntPrc;
    }

    public void setSaleUntPrc(BigDecimal saleUntPrc) {
        this.saleUntPrc = saleUntPrc;
    }

    public String getPrdNm() {
        return prdNm;
    }

    public void setPrdNm(String prdNm) {
        this.prdNm = prdNm;
    }

    @SerializedName("prdNm")
    @Expose
    private String prdNm;

    public String getErpPrdNo() {
        return erpPrdNo;
    }

    public void setErpPrdNo(String erpPrdNo) {
        this.erpPrdNo = erpPrdNo;
    }

    public String getGlblCrcCd() {
        return glblCrcCd;
    }

    public void setGlblCrcCd(String glblCrcCd) {
        this.glblCrcCd = glblCrcCd;
    }

    /**
     * Returns the nested entry as is; code walking a product chain must stop at null to end the
     * recursion.
     */
    public DispPlrtyPrdList getProduct() {
        return product;
    }

    public void setProduct(DispPlrtyPrdList product) {
        this.product = product;
    }
}
