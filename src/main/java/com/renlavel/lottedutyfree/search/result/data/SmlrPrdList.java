/*
 * Holds one product record that Gson fills from JSON, with each field bound to a JSON key by
 * @SerializedName. Most fields are raw strings, BigDecimal amounts or nested objects, read and
 * written through plain getters and setters that do no checking. A few methods derive values on
 * read: a discount rate that falls back to "0", case-insensitive "Y" flag tests, and a brand label
 * chosen by the product type code. Because setters store input unchanged, those defaults and tests
 * apply only when callers go through the derived methods.
 */
package com.renlavel.lottedutyfree.search.result.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.dto.BrndLogoBtype;
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg;
import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispPlrtyPrdList;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import app.res.ResourceIds3;

import java.math.BigDecimal;

public class SmlrPrdList {
    /**
     * Unlike most fields, this one and cmpsPrdNm are public; aclPrdYn has no getter or setter, so
     * it is read either directly or through isAclPrd.
     */
    @Expose
    @SerializedName("aclPrdYn")
    public String aclPrdYn;
    @Expose
    @SerializedName("adltPrdYn")
    private String adltPrdYn;
    @Expose
    @SerializedName("cmpsPrdNm")
    public String cmpsPrdNm;
    @Expose
    @SerializedName("avgSrc")
    private String avgSrc;
    @Expose
    @SerializedName("brndLogoBtype")
    private BrndLogoBtype brndLogoBtype;
    @Expose
    @SerializedName("brndNm")
    private String brndNm;
    @Expose
    @SerializedName("brndNmGlbl")
    private String brndNmGlbl;
    @Expose
    @SerializedName("brndNo")
    private String brndNo;
    /**
     * Amounts are BigDecimal, so they are held without floating-point rounding; each one is null
     * when its key is absent from the JSON.
     */
    @Expose
    @SerializedName("dscntAmt")
    private BigDecimal dscntAmt;
    @Expose
    @SerializedName("dscntAmtGlbl")
    private BigDecimal dscntAmtGlbl;
    @Expose
    @SerializedName("dscntPrcExpWyCd")
    private String dscntPrcExpWyCd;
    /**
     * Kept as the raw string; getDscntRt substitutes "0" when it is null or empty.
     */
    @Expose
    @SerializedName("dscntRt")
    private String dscntRt;
    @Expose
    @SerializedName("erpBrndcCd")
    private String erpBrndcCd;
    @Expose
    @SerializedName("erpPrdNo")
    private String erpPrdNo;
    @Expose
    @SerializedName("glblCrcCd")
    private String glblCrcCd;
    @Expose
    @SerializedName("nrmCatNo")
    private String nrmCatNo;
    @Expose
    @SerializedName("prdMastImg")
    private PrdMastImg prdMastImg;
    @Expose
    @SerializedName("prdNm")
    private String prdNm;
    @Expose
    @SerializedName("prdNo")
    private String prdNo;
    @Expose
    @SerializedName("prdOptNo")
    private String prdOptNo;
    @Expose
    @SerializedName("prdOptYn")
    private String prdOptYn;
    @Expose
    @SerializedName("prdTpFlg")
    private PrdTpFlg prdTpFlg;
    @Expose
    @SerializedName("prdTpSctCd")
    private String prdTpSctCd;
    @Expose
    @SerializedName("prdasCnt")
    private String prdasCnt;
    @Expose
    @SerializedName("product")
    private DispPlrtyPrdList product;
    @Expose
    @SerializedName("rwhsgNtcYn")
    private String rwhsgNtcYn;
    @Expose
    @SerializedName("saleUntPrc")
    private BigDecimal saleUntPrc;
    @Expose
    @SerializedName("saleUntPrcGlbl")
    private BigDecimal saleUntPrcGlbl;
    @Expose
    @SerializedName("soYn")
    private String soYn;
    @Expose
    @SerializedName("srpCrcCd")
    private String srpCrcCd;
    @SerializedName("ddmServiceYn")
    private String ddmServiceYn;

    /**
     * TextUtils.isEmpty is true for both null and "", so null or "" gives "0", while "15" gives
     * "15"; any other string, even blank spaces, is returned unchanged.
     */
    public String getDscntRt() {
        return !TextUtils.isEmpty(this.dscntRt) ? this.dscntRt : "0";
    }

    /**
     * Calling equalsIgnoreCase on the literal makes a null type code simply fail the test. When
     * the code is "02" in any case, for example "02", the result is the resource string, and the
     * Context is needed only for that branch. Otherwise brndNmGlbl is passed through
     * AppUtils.htmlToSpannedDefault and then converted to a String.
     */
    public String getRankedGlblBrandNm(Context context) {
        return "02".equalsIgnoreCase(this.getPrdTpSctCd()) ? context.getString(ResourceIds3.rankedGlblBrandLabel) : AppUtils.htmlToSpannedDefault(this.getBrndNmGlbl()).toString();
    }

    /**
     * Only "Y" or "y" gives true; null, "N" or any other value gives false.
     */
    public boolean isAclPrd() {
        return "Y".equalsIgnoreCase(this.aclPrdYn);
    }

    /**
     * Reads through getAdltPrdYn and uses the same case-insensitive "Y" test, so null gives false.
     */
    public boolean isAdltPrdYn() {
        return "Y".equalsIgnoreCase(this.getAdltPrdYn());
    }

    /**
     * Same "Y" test applied to ddmServiceYn, which is null when the Expose-only Gson setup skips
     * it.
     */
    public boolean isSetDdmServiceYn() {
        return "Y".equalsIgnoreCase(this.getDdmServiceYn());
    }

    public String getAdltPrdYn() {
        return this.adltPrdYn;
    }

    public String getAvgSrc() {
        return this.avgSrc;
    }

    public BrndLogoBtype getBrndLogoBtype() {
        return this.brndLogoBtype;
    }

    public String getBrndNm() {
        return this.brndNm;
    }

    public String getBrndNmGlbl() {
        return this.brndNmGlbl;
    }

    public String getBrndNo() {
        return this.brndNo;
    }

    public String getCmpsPrdNm() {
        return cmpsPrdNm;
    }

    public String getDdmServiceYn() {
        return ddmServiceYn;
    }

    public BigDecimal getDscntAmt() {
        return this.dscntAmt;
    }

    public BigDecimal getDscntAmtGlbl() {
        return this.dscntAmtGlbl;
    }

    public String getDscntPrcExpWyCd() {
        return this.dscntPrcExpWyCd;
    }

    public String getErpBrndcCd() {
        return this.erpBrndcCd;
    }

    public String getErpPrdNo() {
        return this.erpPrdNo;
    }

    public String getGlblCrcCd() {
        return this.glblCrcCd;
    }

    public String getNrmCatNo() {
        return this.nrmCatNo;
    }

    public PrdMastImg getPrdMastImg() {
        return this.prdMastImg;
    }

    public String getPrdNm() {
        return this.prdNm;
    }

    public String getPrdNo() {
        return this.prdNo;
    }

    public String getPrdOptNo() {
        return this.prdOptNo;
    }

    public String getPrdOptYn() {
        return this.prdOptYn;
    }

    public PrdTpFlg getPrdTpFlg() {
        return this.prdTpFlg;
    }

    public String getPrdTpSctCd() {
        return this.prdTpSctCd;
    }

    public String getPrdasCnt() {
        return this.prdasCnt;
    }

    public DispPlrtyPrdList getProduct() {
        return this.product;
    }

    public String getRwhsgNtcYn() {
        return this.rwhsgNtcYn;
    }

    public BigDecimal getSaleUntPrc() {
        return this.saleUntPrc;
    }

    public BigDecimal getSaleUntPrcGlbl() {
        return this.saleUntPrcGlbl;
    }

    public String getSoYn() {
        return this.soYn;
    }

    public String getSrpCrcCd() {
        return this.srpCrcCd;
    }

    /**
     * Setters store values exactly as given, with no trimming or validation.
     */
    public void setAdltPrdYn(String adltPrdYn) {
        this.adltPrdYn = adltPrdYn;
    }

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

    public void setDdmServiceYn(String ddmServiceYn) {
        this.ddmServiceYn = ddmServiceYn;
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

    /**
     * Storing null or "" here still makes getDscntRt return "0".
     */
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

    /**
     * Changing this code moves getRankedGlblBrandNm between the resource label (for "02" in any
     * case) and the global brand name.
     */
    public void setPrdTpSctCd(String prdTpSctCd) {
        this.prdTpSctCd = prdTpSctCd;
    }

    public void setPrdasCnt(String prdasCnt) {
        this.prdasCnt = prdasCnt;
    }

    public void setProduct(DispPlrtyPrdList product) {
        this.product = product;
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
