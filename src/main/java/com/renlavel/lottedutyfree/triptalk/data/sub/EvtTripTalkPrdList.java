/*
 * Maps one product entry of a JSON response onto a mutable bean: each private field has a
 * @SerializedName key equal to its own name, and a plain getter/setter pair reads or replaces it
 * with no checks or copying. Most values, including amounts, rates, counts and quantities, are
 * kept as String, so the text arrives unparsed and any arithmetic or comparison is left to the
 * caller. Four fields hold nested objects (two brand logo types, a master image and a type flag),
 * which Gson fills by the same key rules. The class is Serializable, so an instance can be passed
 * whole through Java serialization.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.renlavel.lottedutyfree.common.data.dto.BrndLogoBtype;

import com.renlavel.lottedutyfree.triptalk.data.dto.main.BrndLogoAtype;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg;

/**
 * Serializable covers only this class's own fields; writing an instance whose brndLogoAtype,
 * brndLogoBtype, prdMastImg or prdTpFlg is non-null also needs that object's class to be
 * Serializable, or ObjectOutputStream throws NotSerializableException.
 */
public class EvtTripTalkPrdList implements Serializable {

    @SerializedName("adltPrdYn")
    @Expose
    private String adltPrdYn;
    /**
     * Kept as String: Gson reads a JSON number such as 4.5 into the text "4.5" rather than
     * failing, and a key absent from the response leaves the field null.
     */
    @SerializedName("avgSrc")
    @Expose
    private String avgSrc;
    /**
     * BrndLogoAtype is imported from triptalk.data.dto.main, while BrndLogoBtype below comes from
     * common.data.dto, so changing either import changes which class Gson instantiates for that
     * key.
     */
    @SerializedName("brndLogoAtype")
    @Expose
    private BrndLogoAtype brndLogoAtype;
    @SerializedName("brndLogoBtype")
    @Expose
    private BrndLogoBtype brndLogoBtype;
    @SerializedName("brndNm")
    @Expose
    private String brndNm;
    @SerializedName("brndNmGlbl")
    @Expose
    private String brndNmGlbl;
    @SerializedName("brndNo")
    @Expose
    private String brndNo;
    /**
     * This field, minBuyQty and the other two MaxOrdQty fields are strings, so a caller must parse
     * them itself, for example with Integer.parseInt, and must handle null or non-numeric text.
     */
    @SerializedName("dprtDdStdMaxOrdQty")
    @Expose
    private String dprtDdStdMaxOrdQty;
    /**
     * dscntAmt and dscntAmtGlbl are two independent keys, as are saleUntPrc and saleUntPrcGlbl;
     * nothing here derives one from the other, so each is filled only if its own key is in the
     * response.
     */
    @SerializedName("dscntAmt")
    @Expose
    private String dscntAmt;
    @SerializedName("dscntAmtGlbl")
    @Expose
    private String dscntAmtGlbl;
    @SerializedName("dscntPrcExpWyCd")
    @Expose
    private String dscntPrcExpWyCd;
    @SerializedName("dscntRt")
    @Expose
    private String dscntRt;
    @SerializedName("erpBrndcCd")
    @Expose
    private String erpBrndcCd;
    @SerializedName("erpPrdNo")
    @Expose
    private String erpPrdNo;
    @SerializedName("glblCrcCd")
    @Expose
    private String glblCrcCd;
    @SerializedName("minBuyQty")
    @Expose
    private String minBuyQty;
    @SerializedName("nondlvStdMaxOrdQty")
    @Expose
    private String nondlvStdMaxOrdQty;
    @SerializedName("nrmCatNo")
    @Expose
    private String nrmCatNo;
    @SerializedName("ordDdStdMaxOrdQty")
    @Expose
    private String ordDdStdMaxOrdQty;
    /**
     * The explicit import of common.data.sub_data.PrdMastImg decides this type, because in Java a
     * single-type import shadows any class with the same simple name in the current package.
     */
    @SerializedName("prdMastImg")
    @Expose
    private PrdMastImg prdMastImg;
    @SerializedName("prdNm")
    @Expose
    private String prdNm;
    @SerializedName("prdNo")
    @Expose
    private String prdNo;
    @SerializedName("prdOptNo")
    @Expose
    private String prdOptNo;
    @SerializedName("prdOptYn")
    @Expose
    private String prdOptYn;
    /**
     * PrdTpFlg has no import, so it resolves to the class of that name in this package.
     */
    @SerializedName("prdTpFlg")
    @Expose
    private PrdTpFlg prdTpFlg;
    @SerializedName("prdTpSctCd")
    @Expose
    private String prdTpSctCd;
    @SerializedName("prdasCnt")
    @Expose
    private String prdasCnt;
    @SerializedName("rwhsgNtcYn")
    @Expose
    private String rwhsgNtcYn;
    @SerializedName("saleUntPrc")
    @Expose
    private String saleUntPrc;
    @SerializedName("saleUntPrcGlbl")
    @Expose
    private String saleUntPrcGlbl;
    @SerializedName("soYn")
    @Expose
    private String soYn;
    @SerializedName("srpCrcCd")
    @Expose
    private String srpCrcCd;

    /**
     * Getters return the stored reference itself, so changing a returned nested object such as
     * getPrdMastImg() changes this bean's state; setters accept null and store it as is.
     */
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

    public BrndLogoAtype getBrndLogoAtype() {
        return brndLogoAtype;
    }

    public void setBrndLogoAtype(BrndLogoAtype brndLogoAtype) {
        this.brndLogoAtype = brndLogoAtype;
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

    public String getDprtDdStdMaxOrdQty() {
        return dprtDdStdMaxOrdQty;
    }

    public void setDprtDdStdMaxOrdQty(String dprtDdStdMaxOrdQty) {
        this.dprtDdStdMaxOrdQty = dprtDdStdMaxOrdQty;
    }

    public String getDscntAmt() {
        return dscntAmt;
    }

    public void setDscntAmt(String dscntAmt) {
        this.dscntAmt = dscntAmt;
    }

    public String getDscntAmtGlbl() {
        return dscntAmtGlbl;
    }

    public void setDscntAmtGlbl(String dscntAmtGlbl) {
        this.dscntAmtGlbl = dscntAmtGlbl;
    }

    public String getDscntPrcExpWyCd() {
        return dscntPrcExpWyCd;
    }

    public void setDscntPrcExpWyCd(String dscntPrcExpWyCd) {
        this.dscntPrcExpWyCd = dscntPrcExpWyCd;
    }

    public String getDscntRt() {
        return dscntRt;
    }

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

    public String getMinBuyQty() {
        return minBuyQty;
    }

    public void setMinBuyQty(String minBuyQty) {
        this.minBuyQty = minBuyQty;
    }

    public String getNondlvStdMaxOrdQty() {
        return nondlvStdMaxOrdQty;
    }

    public void setNondlvStdMaxOrdQty(String nondlvStdMaxOrdQty) {
        this.nondlvStdMaxOrdQty = nondlvStdMaxOrdQty;
    }

    public String getNrmCatNo() {
        return nrmCatNo;
    }

    public void setNrmCatNo(String nrmCatNo) {
        this.nrmCatNo = nrmCatNo;
    }

    public String getOrdDdStdMaxOrdQty() {
        return ordDdStdMaxOrdQty;
    }

    public void setOrdDdStdMaxOrdQty(String ordDdStdMaxOrdQty) {
        this.ordDdStdMaxOrdQty = ordDdStdMaxOrdQty;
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

    public String getRwhsgNtcYn() {
        return rwhsgNtcYn;
    }

    public void setRwhsgNtcYn(String rwhsgNtcYn) {
        this.rwhsgNtcYn = rwhsgNtcYn;
    }

    public String getSaleUntPrc() {
        return saleUntPrc;
    }

    public void setSaleUntPrc(String saleUntPrc) {
        this.saleUntPrc = saleUntPrc;
    }

    public String getSaleUntPrcGlbl() {
        return saleUntPrcGlbl;
    }

    public void setSaleUntPrcGlbl(String saleUntPrcGlbl) {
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
