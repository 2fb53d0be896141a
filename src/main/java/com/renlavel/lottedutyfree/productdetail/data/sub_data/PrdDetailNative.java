/*
 * Extends ProductDetail with further product-detail keys that Gson fills from JSON, among them
 * delivery countries, promotion data, option lists, several usage-guide blocks and gift-event
 * lists. Yes/no flags arrive as strings and are read through boolean helpers that count only "Y",
 * in any case, as true and treat null as false. The alcohol fields are private and reachable only
 * through alcoholMaxQty and isCateAlcoholYn, and the gift-event list only through its getter and
 * setter.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.SvmnAplyExclInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PdgoDlvCntry;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.productdetail.online.gift.data.dto.BrandGwpEventList;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdDetailNative extends ProductDetail {


	/**
	 * 배송 국가 정보.
	 */
	@Expose
	@SerializedName("pdgoDlvCntryList")
	public ArrayList<PdgoDlvCntry> pdgoDlvCntryList = new ArrayList<>();

	@Expose
	@SerializedName("pcsUseGdnc")
	public PcsUseGdnc pcsUseGdnc;

	@Expose
	@SerializedName("prdDtlProm")
	public PrdDtlProm prdDtlProm;

	@Expose
	@SerializedName("pdgoYn")
	public String pdgoYn;

	@Expose
	@SerializedName("liquidityYn")
	public String liquidityYn;

	@Expose
	@SerializedName("maxBenefitSrpPrc")
	public String maxBenefitSrpPrc;

	@Expose
	@SerializedName("maxBenefitGlblPrc")
	public String maxBenefitGlblPrc;

	@Expose
	@SerializedName("maxBenefitOfrSum")
	public String maxBenefitOfrSum;

	@Expose
	@SerializedName("ospcPrdYn")
	public String ospcPrdYn;

	@Expose
	@SerializedName("ospcStockGrpNo")
	public String ospcStockGrpNo;
	
	/**
	 * This field has no SerializedName, so under Gson's default naming it is read from a key named
	 * ospcEvtExpiredYn; isOspcEvtExpired interprets it.
	 */
	@Expose
	public String ospcEvtExpiredYn;
	
	@Expose
	@SerializedName("prdChocOpt2ListAll")
	public List<PrdChocOpt2ListAll> prdChocOpt2ListAll;

	@Expose
	@SerializedName("cateAlCoHolYn")
	private String cateAlCoHolYn;

	@Expose
	@SerializedName("alCoHolMaxQty")
	private String alCoHolMaxQty;

	@Expose
	@SerializedName("prdInfoUseGdnc6")
	public PrdInfoUseGdnc prdInfoUseGdnc6;

	@Expose
	@SerializedName("prdInfoUseGdnc7")
	public PrdInfoUseGdnc prdInfoUseGdnc7;

	@Expose
	@SerializedName("prdInfoUseGdnc270")
	public PrdInfoUseGdnc prdInfoUseGdnc270;

	@Expose
	@SerializedName("prdInfoUseGdnc274")
	public PrdInfoUseGdnc prdInfoUseGdnc274;

	@Expose
	@SerializedName("prdInfoUseGdnc275")
	public PrdInfoUseGdnc prdInfoUseGdnc275;

	@Expose
	@SerializedName("prdInfoUseGdnc141")
	public PrdInfoUseGdnc prdInfoUseGdnc141;

	/**
	 * Unlike the other guide fields this one is typed JsonObject, not PrdInfoUseGdnc.
	 */
	@Expose
	@SerializedName("prdInfoUseGdnc158")
	public JsonObject prdInfoUseGdnc158;

	@Expose
	@SerializedName("brandGwpEventList")
	private List<BrandGwpEventList> brandGwpEventList = null;

	@Expose
	@SerializedName("svmnAplyExclInfo")
	public SvmnAplyExclInfo svmnAplyExclInfo;

	@Expose
	@SerializedName("cpnsComCodeList")
	public List<CmCodeInfo> cpnsComCodeList;


	// 주류 구매가능 최대수량
	public int alcoholMaxQty() {
		// A missing key returns 0 before StringUtils.toInt is reached; any non-null text is passed
		// to toInt as is.
		if (alCoHolMaxQty == null) return 0;
		return StringUtils.toInt(alCoHolMaxQty);
	}

	public boolean isCateAlcoholYn() {
		return "Y".equalsIgnoreCase(cateAlCoHolYn);
	}
	
	
	
	public boolean isOspcEvtExpired() {
		return ospcEvtExpiredYn != null && ospcEvtExpiredYn.equalsIgnoreCase("Y");
	}

	public boolean isOspcPrd() {
		return ospcPrdYn != null && ospcPrdYn.equalsIgnoreCase("Y");
	}

	/**
	 * Reads the inherited prd field. It returns false when prd is null or its parlImpYn is null or
	 * empty, and otherwise true only for "Y" in any case.
	 */
	public boolean isParlImp() { return prd == null ? false : TextUtils.isEmpty(prd.parlImpYn) ? false : prd.parlImpYn.equalsIgnoreCase("Y"); }

	/**
	 * Returns the stored list itself, so changes the caller makes show in this object; it is null
	 * when the key was absent.
	 */
	public List<BrandGwpEventList> getBrandGwpEventList() { return brandGwpEventList; }

	public void setBrandGwpEventList(List<BrandGwpEventList> brandGwpEventList) {
		this.brandGwpEventList = brandGwpEventList;
	}


}
