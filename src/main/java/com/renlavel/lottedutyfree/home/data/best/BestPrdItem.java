/*
 * Gson-mapped product entry of best-product lists: identifiers, name, prices, discount data, brand
 * data, image and type sub-objects, and several flag and count strings, each behind a getter and
 * setter. Gson writes the fields directly by reflection, so the setters serve code that edits an
 * item after parsing. It is the element type of BestPrdResponseInfo.bestPrdList,
 * ChinaBestPrdGroupInfo.bestProductInfoList and the bestPrdItems list of BestPrdListItem.
 */
package com.renlavel.lottedutyfree.home.data.best;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.dto.BrndLogoBtype;
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg;

import java.math.BigDecimal;
import com.renlavel.lottedutyfree.triptalk.data.sub.PrdTpFlg;

public class BestPrdItem {

    /**
     * Identifiers are strings, so compare them with equals, not ==.
     */
    @Expose
    @SerializedName("prdNo")
    private String prdNo;
    @Expose
    @SerializedName("prdOptNo")
    private String prdOptNo;
    @Expose
    @SerializedName("erpPrdNo")
    private String erpPrdNo;
    @Expose
    @SerializedName("nrmCatNo")
    private String nrmCatNo;
    @Expose
    @SerializedName("prdNm")
    private String prdNm;
    /**
     * Amounts come in pairs, one plain and one with the Glbl suffix (saleUntPrc and
     * saleUntPrcGlbl, dscntAmt and dscntAmtGlbl), next to two currency code strings, srpCrcCd and
     * glblCrcCd; keep each pair in step when editing.
     */
    @Expose
    @SerializedName("glblCrcCd")
    private String glblCrcCd;
    /**
     * Money values are BigDecimal, which Gson parses from a JSON number or numeric string without
     * binary rounding. Compare them with compareTo, not equals: new BigDecimal("10.0").equals(new
     * BigDecimal("10")) is false because the scales differ, while compareTo returns 0.
     */
    @Expose
    @SerializedName("saleUntPrcGlbl")
    private BigDecimal saleUntPrcGlbl;
    @Expose
    @SerializedName("srpCrcCd")
    private String srpCrcCd;
    @Expose
    @SerializedName("saleUntPrc")
    private BigDecimal saleUntPrc;
    @Expose
    @SerializedName("dscntPrcExpWyCd")
    private String dscntPrcExpWyCd;
    /**
     * Unlike dscntAmt, the rate is kept as a string, so arithmetic on it needs parsing by the
     * caller, which fails on null or non-numeric text.
     */
    @Expose
    @SerializedName("dscntRt")
    private String dscntRt;
    @Expose
    @SerializedName("dscntAmt")
    private BigDecimal dscntAmt;
    @Expose
    @SerializedName("dscntAmtGlbl")
    private BigDecimal dscntAmtGlbl;
    @Expose
    @SerializedName("brndNo")
    private String brndNo;
    @Expose
    @SerializedName("brndNm")
    private String brndNm;
    @Expose
    @SerializedName("brndNmGlbl")
    private String brndNmGlbl;
    @Expose
    @SerializedName("erpBrndcCd")
    private String erpBrndcCd;
    /**
     * Nested objects typed from other packages; each is null when its key is missing, so check
     * before reading through it.
     */
    @Expose
    @SerializedName("brndLogoBtype")
    private BrndLogoBtype brndLogoBtype;
    @Expose
    @SerializedName("prdMastImg")
    private PrdMastImg prdMastImg;
    @Expose
    @SerializedName("prdTpFlg")
    private PrdTpFlg prdTpFlg;
    @Expose
    @SerializedName("prdTpSctCd")
    private String prdTpSctCd;
    @Expose
    @SerializedName("prTxtCont")
    private String prTxtCont;
    @Expose
    @SerializedName("dispShopLrclNo")
    private String dispShopLrclNo;
    /**
     * The Yn fields here (prdOptYn, rwhsgNtcYn, soYn) are strings rather than booleans, so callers
     * compare text and must handle null when a key is absent.
     */
    @Expose
    @SerializedName("prdOptYn")
    private String prdOptYn;
    @Expose
    @SerializedName("rwhsgNtcYn")
    private String rwhsgNtcYn;
    /**
     * Counts and scores arrive as strings too; parse them before doing arithmetic, and expect null
     * when the key is missing.
     */
    @Expose
    @SerializedName("prdasCnt")
    private String prdasCnt;
    @Expose
    @SerializedName("soYn")
    private String soYn;
    @Expose
    @SerializedName("avgSrc")
    private String avgSrc;

    public String getAvgSrc() {
        return avgSrc;
    }

    public BrndLogoBtype getBrndLogoBtype() {
        return brndLogoBtype;
    }

    public String getBrndNm() {
        return brndNm;
    }

    public String getBrndNmGlbl() {
        return brndNmGlbl;
    }

    public String getBrndNo() {
        return brndNo;
    }

    public String getDispShopLrclNo() {
        return dispShopLrclNo;
    }

    public BigDecimal getDscntAmt() {
        return dscntAmt;
    }

    public BigDecimal getDscntAmtGlbl() {
        return dscntAmtGlbl;
    }

    public String getDscntPrcExpWyCd() {
        return dscntPrcExpWyCd;
    }

    public String getDscntRt() {
        return dscntRt;
    }

    public String getErpBrndcCd() {
        return erpBrndcCd;
    }

    public String getErpPrdNo() {
        return erpPrdNo;
    }

    public String getGlblCrcCd() {
        return glblCrcCd;
    }

    public String getNrmCatNo() {
        return nrmCatNo;
    }

    public String getPrTxtCont() {
        return prTxtCont;
    }

    public PrdMastImg getPrdMastImg() {
        return prdMastImg;
    }

    public String getPrdNm() {
        return prdNm;
    }

    public String getPrdNo() {
        return prdNo;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public String getPrdOptYn() {
        return prdOptYn;
    }

    public PrdTpFlg getPrdTpFlg() {
        return prdTpFlg;
    }

    public String getPrdTpSctCd() {
        return prdTpSctCd;
    }

    public String getPrdasCnt() {
        return prdasCnt;
    }

    public String getRwhsgNtcYn() {
        return rwhsgNtcYn;
    }

    /**
     * Getters return the stored reference; BigDecimal is immutable, so handing out price values
     * cannot let a caller change this item.
     */
    public BigDecimal getSaleUntPrc() {
        return saleUntPrc;
    }

    public BigDecimal getSaleUntPrcGlbl() {
        return saleUntPrcGlbl;
    }

    public String getSoYn() {
        return soYn;
    }

    public String getSrpCrcCd() {
        return srpCrcCd;
    }

    /**
     * Setters replace the field with no validation, so passing null clears a value Gson had
     * filled.
     */
    public void setAvgSrc(String avgSrc) {
        this.avgSrc = avgSrc;
    }

    public void setBrndLogoBtype(BrndLogoBtype brndLogoBtype) {
        this.brndLogoBtype = brndLogoBtype;
    }

    public void setBrndNm(String brndNm) {
        this.brndNm = brndNm;
    }

    public void setBrndNmGlbl(String brndNmGlbl) {
        this.brndNmGlbl = brndNmGlbl;
    }

    public void setBrndNo(String brndNo) {
        this.brndNo = brndNo;
    }

    public void setDispShopLrclNo(String dispShopLrclNo) {
        this.dispShopLrclNo = dispShopLrclNo;
    }

    public void setDscntAmt(BigDecimal dscntAmt) {
        this.dscntAmt = dscntAmt;
    }

    public void setDscntAmtGlbl(BigDecimal dscntAmtGlbl) {
        this.dscntAmtGlbl = dscntAmtGlbl;
    }

    public void setDscntPrcExpWyCd(String dscntPrcExpWyCd) {
        this.dscntPrcExpWyCd = dscntPrcExpWyCd;
    }

    public void setDscntRt(String dscntRt) {
        this.dscntRt = dscntRt;
    }

    public void setErpBrndcCd(String erpBrndcCd) {
        this.erpBrndcCd = erpBrndcCd;
    }

    public void setErpPrdNo(String erpPrdNo) {
        this.erpPrdNo = erpPrdNo;
    }

    public void setGlblCrcCd(String glblCrcCd) {
        this.glblCrcCd = glblCrcCd;
    }

    public void setNrmCatNo(String nrmCatNo) {
        this.nrmCatNo = nrmCatNo;
    }

    public void setPrTxtCont(String prTxtCont) {
        this.prTxtCont = prTxtCont;
    }

    public void setPrdMastImg(PrdMastImg prdMastImg) {
        this.prdMastImg = prdMastImg;
    }

    public void setPrdNm(String prdNm) {
        this.prdNm = prdNm;
    }

    public void setPrdNo(String prdNo) {
        this.prdNo = prdNo;
    }

    public void setPrdOptNo(String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }

    public void setPrdOptYn(String prdOptYn) {
        this.prdOptYn = prdOptYn;
    }

    public void setPrdTpFlg(PrdTpFlg prdTpFlg) {
        this.prdTpFlg = prdTpFlg;
    }

    public void setPrdTpSctCd(String prdTpSctCd) {
        this.prdTpSctCd = prdTpSctCd;
    }

    public void setPrdasCnt(String prdasCnt) {
        this.prdasCnt = prdasCnt;
    }

    public void setRwhsgNtcYn(String rwhsgNtcYn) {
        this.rwhsgNtcYn = rwhsgNtcYn;
    }

    public void setSaleUntPrc(BigDecimal saleUntPrc) {
        this.saleUntPrc = saleUntPrc;
    }

    public void setSaleUntPrcGlbl(BigDecimal saleUntPrcGlbl) {
        this.saleUntPrcGlbl = saleUntPrcGlbl;
    }

    public void setSoYn(String soYn) {
        this.soYn = soYn;
    }

    public void setSrpCrcCd(String srpCrcCd) {
        this.srpCrcCd = srpCrcCd;
    }
}
