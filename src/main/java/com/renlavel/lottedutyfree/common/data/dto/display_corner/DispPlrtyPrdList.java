/*
 * Gson model of one product entry: string codes and names, BigDecimal amounts, a PrdMastImg, a
 * PrdTpFlg, a BrndLogoBtype and a nested entry of the same type. Most fields are private behind
 * plain getters and setters; aclPrdYn and cmpsPrdNm are public. A few methods turn raw values into
 * display forms. getDscntRt supplies "0" for a missing rate, the Y-flag fields become booleans
 * through a comparison that ignores case, and getRankedGlblBrandNm chooses between a string
 * resource and the global brand name converted from HTML.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner;

import android.content.Context;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.common.data.dto.BrndLogoBtype;
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg;
import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import app.res.ResourceIds3;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispPlrtyPrdList {

    @Expose
    @SerializedName ("prdNo")
    private String prdNo;

    @Expose
    @SerializedName ("prdNm")
    private String prdNm;

    @Expose
    @SerializedName ("nrmCatNo")
    private String nrmCatNo;

    /**
     * Public, and read directly by isAclPrd; it has no getter or setter.
     */
    @Expose
    @SerializedName ("aclPrdYn")
    public String aclPrdYn;

    @Expose
    @SerializedName ("avgSrc")
    private String avgSrc;

    @Expose
    @SerializedName ("prdOptNo")
    private String prdOptNo;

    /**
     * Nested objects stay null when their key is absent from the JSON, and no getter replaces them
     * with a default.
     */
    @Expose
    @SerializedName ("prdMastImg")
    private PrdMastImg prdMastImg;

    @Expose
    @SerializedName ("prdTpFlg")
    private PrdTpFlg prdTpFlg;

    @SerializedName ("ddmServiceYn")
    private String ddmServiceYn;

    /**
     * BigDecimal keeps decimal amounts exact whether the JSON gives a number or a numeric string;
     * the value is null when absent.
     */
    @Expose
    @SerializedName ("dscntAmt")
    private BigDecimal dscntAmt;

    @Expose
    @SerializedName ("dscntRt")
    private String dscntRt;

    /**
     * Public field with a getter but no setter; writes go to the field directly.
     */
    @Expose
    @SerializedName ("cmpsPrdNm")
    public String cmpsPrdNm;

    @Expose
    @SerializedName ("brndNo")
    private String brndNo;

    @Expose
    @SerializedName ("brndNm")
    private String brndNm;

    @Expose
    @SerializedName ("soYn")
    private String soYn;

    @Expose
    @SerializedName ("rwhsgNtcYn")
    private String rwhsgNtcYn;

    @Expose
    @SerializedName ("prdasCnt")
    private String prdasCnt;

    @Expose
    @SerializedName ("saleUntPrc")
    private BigDecimal saleUntPrc;

    @Expose
    @SerializedName("erpBrndcCd")
    private String erpBrndcCd;

    @Expose
    @SerializedName ("dscntPrcExpWyCd")
    private String dscntPrcExpWyCd;

    @Expose
    @SerializedName ("srpCrcCd")
    private String srpCrcCd;

    @Expose
    @SerializedName ("adltPrdYn")
    private String adltPrdYn;

    /**
     * Nested entry of this same type. Gson fills it recursively and leaves it null when the key is
     * absent, so read from it only after a null check.
     */
    @Expose
    @SerializedName ("product")
    private DispPlrtyPrdList product;

    @Expose
    @SerializedName("glblCrcCd")
    private String glblCrcCd;


    @Expose
    @SerializedName("dscntAmtGlbl")
    private BigDecimal dscntAmtGlbl;

    @Expose
    @SerializedName("brndNmGlbl")
    private String brndNmGlbl;

    @Expose
    @SerializedName("brndLogoBtype")
    private BrndLogoBtype brndLogoBtype;

    @Expose
    @SerializedName("erpPrdNo")
    private String erpPrdNo;

    @Expose
    @SerializedName("saleUntPrcGlbl")
    private BigDecimal saleUntPrcGlbl;

    /**
     * getRankedGlblBrandNm compares this code with "02" regardless of case.
     */
    @Expose
    @SerializedName("prdTpSctCd")
    private String prdTpSctCd;

    @Expose
    @SerializedName("prdOptYn")
    private String prdOptYn;

    /**
     * Falls back to "0" when the rate is null or has length zero: null gives "0" and "15" gives
     * "15". A blank " " is not empty for TextUtils and is returned as it is.
     */
    public String getDscntRt() {
        String dscntRt = "0";
        if( !TextUtils.isEmpty(this.dscntRt)) {
            dscntRt = this.dscntRt;
        }

        return dscntRt;
    }

    /**
     * "Y" in either case gives true; null, "N" and any other value give false.
     */
    public boolean isAclPrd() {
        return "Y".equalsIgnoreCase(aclPrdYn);
    }

    /**
     * For prdTpSctCd "02" in any case, it returns the string resource and ignores brndNmGlbl.
     * Otherwise it converts brndNmGlbl from HTML to plain text through AppUtils, so the Context is
     * needed only for the resource path.
     */
    public String getRankedGlblBrandNm(Context context) {
        if ("02".equalsIgnoreCase(getPrdTpSctCd())) {
            return context.getString(ResourceIds3.mallBrandName);
        }
        return AppUtils.htmlToSpannedDefault(getBrndNmGlbl()).toString();
    }

    /**
     * Applies the same case-insensitive "Y" test as isAclPrd, but to adltPrdYn through its getter.
     */
    public boolean isAdltPrdYn() {
        return "Y".equalsIgnoreCase(getAdltPrdYn());
    }

    public boolean isSetDdmServiceYn(){
        return "Y".equalsIgnoreCase(getDdmServiceYn());
    }

    public String getAdltPrdYn() {
        return adltPrdYn;
    }

    public void setAdltPrdYn(String adltPrdYn) {
        this.adltPrdYn = adltPrdYn;
    }

    public String getAvgSrc() {
        return avgSrc;
    }

    public void setAvgSrc(String avgSrc) {
        this.avgSrc = avgSrc;
    }

    public BrndLogoBtype getBrndLogoBtype() {
        return brndLogoBtype;
    }

    public void setBrndLogoBtype(BrndLogoBtype brndLogoBtype) {
        this.brndLogoBtype = brndLogoBtype;
    }

    public String getBrndNm() {
        return brndNm;
    }

    public void setBrndNm(String brndNm) {
        this.brndNm = brndNm;
    }

    public String getBrndNmGlbl() {
        return brndNmGlbl;
    }

    public void setBrndNmGlbl(String brndNmGlbl) {
        this.brndNmGlbl = brndNmGlbl;
    }

    public String getBrndNo() {
        return brndNo;
    }

    public void setBrndNo(String brndNo) {
        this.brndNo = brndNo;
    }

    /**
     * The only accessor for the public cmpsPrdNm.
     */
    public String getCmpsPrdNm() {
        return cmpsPrdNm;
    }

    public String getDdmServiceYn() {
        return ddmServiceYn;
    }

    public void setDdmServiceYn(String ddmServiceYn) {
        this.ddmServiceYn = ddmServiceYn;
    }

    /**
     * May return null; unlike getDscntRt, no default is supplied.
     */
    public BigDecimal getDscntAmt() {
        return dscntAmt;
    }

    public void setDscntAmt(BigDecimal dscntAmt) {
        this.dscntAmt = dscntAmt;
    }

    public BigDecimal getDscntAmtGlbl() {
        return dscntAmtGlbl;
    }

    public void setDscntAmtGlbl(BigDecimal dscntAmtGlbl) {
        this.dscntAmtGlbl = dscntAmtGlbl;
    }

    public String getDscntPrcExpWyCd() {
        return dscntPrcExpWyCd;
    }

    public void setDscntPrcExpWyCd(String dscntPrcExpWyCd) {
        this.dscntPrcExpWyCd = dscntPrcExpWyCd;
    }

    /**
     * Stores the raw value; getDscntRt still maps a later null or empty value to "0".
     */
    public void setDscntRt(String dscntRt) {
        this.dscntRt = dscntRt;
    }

    public String getErpBrndcCd() {
        return erpBrndcCd;
    }

    public void setErpBrndcCd(String erpBrndcCd) {
        this.erpBrndcCd = erpBrndcCd;
    }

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

    public String getNrmCatNo() {
        return nrmCatNo;
    }

    public void setNrmCatNo(String nrmCatNo) {
        this.nrmCatNo = nrmCatNo;
    }

    public PrdMastImg getPrdMastImg() {
        return prdMastImg;
    }

    public void setPrdMastImg(PrdMastImg prdMastImg) {
        this.prdMastImg = prdMastImg;
    }

    public String getPrdNm() {
        return prdNm;
    }

    public void setPrdNm(String prdNm) {
        this.prdNm = prdNm;
    }

    public String getPrdNo() {
        return prdNo;
    }

    public void setPrdNo(String prdNo) {
        this.prdNo = prdNo;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public void setPrdOptNo(String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }

    public String getPrdOptYn() {
        return prdOptYn;
    }

    public void setPrdOptYn(String prdOptYn) {
        this.prdOptYn = prdOptYn;
    }

    public PrdTpFlg getPrdTpFlg() {
        return prdTpFlg;
    }

    public void setPrdTpFlg(PrdTpFlg prdTpFlg) {
        this.prdTpFlg = prdTpFlg;
    }

    public String getPrdTpSctCd() {
        return prdTpSctCd;
    }

    public void setPrdTpSctCd(String prdTpSctCd) {
        this.prdTpSctCd = prdTpSctCd;
    }

    public String getPrdasCnt() {
        return prdasCnt;
    }

    public void setPrdasCnt(String prdasCnt) {
        this.prdasCnt = prdasCnt;
    }

    /**
     * Returns the nested entry, which is null when the JSON had no product key.
     */
    public DispPlrtyPrdList getProduct() {
        return product;
    }

    public void setProduct(DispPlrtyPrdList product) {
        this.product = product;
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

    public BigDecimal getSaleUntPrcGlbl() {
        return saleUntPrcGlbl;
    }

    public void setSaleUntPrcGlbl(BigDecimal saleUntPrcGlbl) {
        this.saleUntPrcGlbl = saleUntPrcGlbl;
    }

    public String getSoYn() {
        return soYn;
    }

    public void setSoYn(String soYn) {
        this.soYn = soYn;
    }

    public String getSrpCrcCd() {
        return srpCrcCd;
    }

    public void setSrpCrcCd(String srpCrcCd) {
        this.srpCrcCd = srpCrcCd;
    }
}
