/*
 * Holds one ranked best-product entry for a brand, filled by Gson: each annotated field takes the
 * JSON key named in its @SerializedName, and the plain getters and setters pass values through
 * unchanged. A few methods interpret the raw strings instead. getDscntRt substitutes "0" for a
 * missing rate, and getRankedGlblBrandNm picks either a fixed resource label or the plain text of
 * brndNmGlbl. The is* methods turn "Y" flags into booleans. Nothing is checked or defaulted at
 * parse time, so any getter other than getDscntRt can return null when its key was absent.
 */
package com.renlavel.lottedutyfree.search.result.data;

import android.content.Context;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg;
import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispPlrtyPrdList;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import app.res.ResourceIds3;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrndBestPrdList {
	/**
	 * Public and without accessors; in this class only isAclPrd reads it, directly from the field
	 * rather than through a getter.
	 */
	@Expose
	@SerializedName("aclPrdYn")
	public String aclPrdYn;
	@Expose
	@SerializedName("adltPrdYn")
	private String adltPrdYn;
	@Expose
	@SerializedName("avgSrc")
	private String avgSrc;
	/**
	 * The fully qualified name selects the common dto type, not the same-named BrndLogoBtype in
	 * this package, which the simple name would resolve to.
	 */
	@Expose
	@SerializedName("brndLogoBtype")
	private com.renlavel.lottedutyfree.common.data.dto.BrndLogoBtype brndLogoBtype;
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
	 * Public like aclPrdYn, but it also has a getter and has no setter.
	 */
	@Expose
	@SerializedName("cmpsPrdNm")
	public String cmpsPrdNm;
	@SerializedName("ddmServiceYn")
	private String ddmServiceYn;
	/**
	 * Amounts are BigDecimal, so Gson keeps every decimal digit of the JSON number without binary
	 * floating-point rounding; each has a separate Glbl counterpart that is read independently.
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
	 * Kept as the raw string; read it through getDscntRt to get the "0" fallback.
	 */
	@Expose
	@SerializedName("dscntRt")
	private String dscntRt; // 할인율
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

	/**
	 * A nested product object deserialized as a whole; it is null when the key is missing.
	 */
	@Expose
	@SerializedName("product" )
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

	/**
	 * Falls back to "0" for both null and empty: null gives "0", "" gives "0", and "15" gives "15"
	 * unchanged. The value is never parsed, so a non-numeric string passes through as is.
	 */
	public String getDscntRt() {
		return !TextUtils.isEmpty(dscntRt) ? dscntRt : "0";
	}

	/**
	 * Needs a Context only for the resource lookup. The label path ignores brndNmGlbl entirely,
	 * and the comparison is case-insensitive, so a null prdTpSctCd falls through to the brand-name
	 * path.
	 */
	public String getRankedGlblBrandNm(Context context) {
		// product type "02" shows a fixed label instead of the brand name
		if ("02".equalsIgnoreCase(getPrdTpSctCd())) {
			return context.getString(ResourceIds3.rankedBrandNameType02);
		}
		// Converts the name with AppUtils.htmlToSpannedDefault and then calls toString. The result
		// is plain characters, with any styling spans of the Spanned dropped.
		return AppUtils.htmlToSpannedDefault(getBrndNmGlbl()).toString();
	}

	/**
	 * equalsIgnoreCase returns false for null, so a missing flag reads as false, and "y" or "Y"
	 * reads as true.
	 */
	public boolean isAclPrd() {
		return "Y".equalsIgnoreCase(aclPrdYn);
	}

	public boolean isAdltPrdYn() {
		return "Y".equalsIgnoreCase(getAdltPrdYn());
	}

	/**
	 * Same "Y" test as the other flags, applied to ddmServiceYn through its getter.
	 */
	public boolean isSetDdmServiceYn() {
		return "Y".equalsIgnoreCase(getDdmServiceYn());
	}

	public String getAdltPrdYn() {
		return adltPrdYn;
	}

	public String getAvgSrc() {
		return avgSrc;
	}

	public com.renlavel.lottedutyfree.common.data.dto.BrndLogoBtype getBrndLogoBtype() {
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

	public String getCmpsPrdNm() {
		return cmpsPrdNm;
	}

	public String getDdmServiceYn() {
		return ddmServiceYn;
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

	public DispPlrtyPrdList getProduct() {
		return product;
	}

	public String getRwhsgNtcYn() {
		return rwhsgNtcYn;
	}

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
	 * Setters only assign. None of them validates or normalizes, so each getter returns exactly
	 * what was set, and setting an empty dscntRt still makes getDscntRt report "0".
	 */
	public void setAdltPrdYn(String adltPrdYn) {
		this.adltPrdYn = adltPrdYn;
	}

	public void setAvgSrc(String avgSrc) {
		this.avgSrc = avgSrc;
	}

	public void setBrndLogoBtype(com.renlavel.lottedutyfree.common.data.dto.BrndLogoBtype brndLogoBtype) {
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
