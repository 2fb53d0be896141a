/*
 * Gson mapping for one product record: every scalar value is a string stored exactly as the server
 * sends it, alongside four nested objects of types BrndLogoAtype, BrndLogoBtype, PrdMastImg and
 * PrdTpFlg. Each field is reached only through its getter and setter, with no conversion,
 * validation or default in between. A key absent from the JSON leaves its field null, so readers
 * must handle null for every member.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.renlavel.lottedutyfree.common.data.dto.BrndLogoBtype;

import com.renlavel.lottedutyfree.triptalk.data.dto.main.BrndLogoAtype;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class structure and adding, removing or retyping a field changes it; Java serialization of an
 * instance succeeds only if every non-null nested object's class is also Serializable.
 */
public class EvtTripTalkPrdInfo implements Serializable {
	@Expose
	@SerializedName(value = "prdNm")
	private String prdNm;

	@Expose
	@SerializedName(value = "brndNm")
	private String brndNm;

	@Expose
	@SerializedName(value = "adltPrdYn")
	private String adltPrdYn;

	@Expose
	@SerializedName(value = "srpCrcCd")
	private String srpCrcCd;

	/**
	 * saleUntPrc and the other numeric-looking values are strings; any arithmetic or formatting
	 * needs the caller to parse them and cope with null or unparsable text.
	 */
	@Expose
	@SerializedName(value = "saleUntPrc")
	private String saleUntPrc;

	/**
	 * Each Glbl-suffixed field is its own JSON key next to its unsuffixed partner; this class
	 * never derives one from the other, so both must come from the server.
	 */
	@Expose
	@SerializedName(value = "saleUntPrcGlbl")
	private String saleUntPrcGlbl;

	@Expose
	@SerializedName(value = "dscntAmt")
	private String dscntAmt;

	@Expose
	@SerializedName(value = "dscntAmtGlbl")
	private String dscntAmtGlbl;

	@Expose
	@SerializedName(value = "dscntRt")
	private String dscntRt;

	@Expose
	@SerializedName(value = "dscntPrcExpWyCd")
	private String dscntPrcExpWyCd;

	/**
	 * glblCrcCd sits apart from srpCrcCd, and nothing here links either code to the amount fields.
	 */
	@Expose
	@SerializedName(value = "glblCrcCd")
	private String glblCrcCd;

	/**
	 * The three MaxOrdQty limits and minBuyQty arrive as independent strings; no check here keeps
	 * the minimum below any maximum.
	 */
	@Expose
	@SerializedName(value = "ordDdStdMaxOrdQty")
	private String ordDdStdMaxOrdQty;

	@Expose
	@SerializedName(value = "dprtDdStdMaxOrdQty")
	private String dprtDdStdMaxOrdQty;

	@Expose
	@SerializedName(value = "nondlvStdMaxOrdQty")
	private String nondlvStdMaxOrdQty;

	/**
	 * Nested objects start null and stay null when the key is absent, so callers must check before
	 * reading their members.
	 */
	@Expose
	@SerializedName(value = "brndLogoBtype")
	private BrndLogoBtype brndLogoBtype;

	@Expose
	@SerializedName(value = "prdMastImg")
	private PrdMastImg prdMastImg;

	@Expose
	@SerializedName(value = "prdOptNo")
	private String prdOptNo;

	@Expose
	@SerializedName(value = "prdTpSctCd")
	private String prdTpSctCd;

	@Expose
	@SerializedName(value = "brndNmGlbl")
	private String brndNmGlbl;

	@Expose
	@SerializedName(value = "prdNo")
	private String prdNo;

	/**
	 * PrdTpFlg has no import, so it is resolved from this same package.
	 */
	@Expose
	@SerializedName(value = "prdTpFlg")
	private PrdTpFlg prdTpFlg;

	@Expose
	@SerializedName(value = "minBuyQty")
	private String minBuyQty;

	@Expose
	@SerializedName(value = "erpPrdNo")
	private String erpPrdNo;

	@Expose
	@SerializedName(value = "erpBrndcCd")
	private String erpBrndcCd;

	@Expose
	@SerializedName(value = "rwhsgNtcYn")
	private String rwhsgNtcYn;

	/**
	 * BrndLogoAtype comes from triptalk.data.dto.main while BrndLogoBtype comes from
	 * common.data.dto, so these two fields have unrelated types.
	 */
	@Expose
	@SerializedName(value = "brndLogoAtype")
	private BrndLogoAtype brndLogoAtype;

	@Expose
	@SerializedName(value = "avgSrc")
	private String avgSrc;

	/**
	 * brndNo is a separate key from brndNm and brndNmGlbl; setting one never updates the others.
	 */
	@Expose
	@SerializedName(value = "brndNo")
	private String brndNo;

	@Expose
	@SerializedName(value = "soYn")
	private String soYn;

	@Expose
	@SerializedName(value = "nrmCatNo")
	private String nrmCatNo;

	@Expose
	@SerializedName(value = "prdasCnt")
	private String prdasCnt;

	@Expose
	@SerializedName(value = "prdOptYn")
	private String prdOptYn;

	/**
	 * Accessors below are ordered alphabetically rather than by field order; each simply returns
	 * or stores the reference with no copy.
	 */
	public String getAdltPrdYn() {
		return adltPrdYn;
	}

	public String getAvgSrc() {
		return avgSrc;
	}

	public BrndLogoAtype getBrndLogoAtype() {
		return brndLogoAtype;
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

	public String getDprtDdStdMaxOrdQty() {
		return dprtDdStdMaxOrdQty;
	}

	public String getDscntAmt() {
		return dscntAmt;
	}

	public String getDscntAmtGlbl() {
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

	public String getMinBuyQty() {
		return minBuyQty;
	}

	public String getNondlvStdMaxOrdQty() {
		return nondlvStdMaxOrdQty;
	}

	public String getNrmCatNo() {
		return nrmCatNo;
	}

	public String getOrdDdStdMaxOrdQty() {
		return ordDdStdMaxOrdQty;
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

	public String getSaleUntPrc() {
		return saleUntPrc;
	}

	public String getSaleUntPrcGlbl() {
		return saleUntPrcGlbl;
	}

	public String getSoYn() {
		return soYn;
	}

	public String getSrpCrcCd() {
		return srpCrcCd;
	}

	/**
	 * Setters accept null and replace the current value directly, so a partial update must set
	 * only the fields it means to change.
	 */
	public void setAdltPrdYn(String adltPrdYn) {
		this.adltPrdYn = adltPrdYn;
	}

	public void setAvgSrc(String avgSrc) {
		this.avgSrc = avgSrc;
	}

	public void setBrndLogoAtype(BrndLogoAtype brndLogoAtype) {
		this.brndLogoAtype = brndLogoAtype;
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

	public void setDprtDdStdMaxOrdQty(String dprtDdStdMaxOrdQty) {
		this.dprtDdStdMaxOrdQty = dprtDdStdMaxOrdQty;
	}

	public void setDscntAmt(String dscntAmt) {
		this.dscntAmt = dscntAmt;
	}

	public void setDscntAmtGlbl(String dscntAmtGlbl) {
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

	public void setMinBuyQty(String minBuyQty) {
		this.minBuyQty = minBuyQty;
	}

	public void setNondlvStdMaxOrdQty(String nondlvStdMaxOrdQty) {
		this.nondlvStdMaxOrdQty = nondlvStdMaxOrdQty;
	}

	public void setNrmCatNo(String nrmCatNo) {
		this.nrmCatNo = nrmCatNo;
	}

	public void setOrdDdStdMaxOrdQty(String ordDdStdMaxOrdQty) {
		this.ordDdStdMaxOrdQty = ordDdStdMaxOrdQty;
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

	public void setSaleUntPrc(String saleUntPrc) {
		this.saleUntPrc = saleUntPrc;
	}

	public void setSaleUntPrcGlbl(String saleUntPrcGlbl) {
		this.saleUntPrcGlbl = saleUntPrcGlbl;
	}

	public void setSoYn(String soYn) {
		this.soYn = soYn;
	}

	public void setSrpCrcCd(String srpCrcCd) {
		this.srpCrcCd = srpCrcCd;
	}
}
