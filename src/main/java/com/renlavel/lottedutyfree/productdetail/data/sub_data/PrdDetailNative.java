package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import android.text.TextUtils;

import com.google.gson.m_2;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.productdetail.data.gwp.BrandGwpEventList;
import com.renlavel.lottedutyfree.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import annotations.ExposedField;
import annotations.JsonFieldName;

public class PrdDetailNative extends ProductDetail {


	/**
	 * 배송 국가 정보.
	 */
	@ExposedField
	@JsonFieldName("pdgoDlvCntryList")
	public ArrayList<PdgoDlvCntry> pdgoDlvCntryList = new ArrayList<>();

	@ExposedField
	@JsonFieldName("pcsUseGdnc")
	public PcsUseGdnc pcsUseGdnc;

	@ExposedField
	@JsonFieldName("prdDtlProm")
	public PrdDtlProm prdDtlProm;

	@ExposedField
	@JsonFieldName("pdgoYn")
	public String pdgoYn;

	@ExposedField
	@JsonFieldName("liquidityYn")
	public String liquidityYn;

	@ExposedField
	@JsonFieldName("maxBenefitSrpPrc")
	public String maxBenefitSrpPrc;

	@ExposedField
	@JsonFieldName("maxBenefitGlblPrc")
	public String maxBenefitGlblPrc;

	@ExposedField
	@JsonFieldName("maxBenefitOfrSum")
	public String maxBenefitOfrSum;

	@ExposedField
	@JsonFieldName("ospcPrdYn")
	public String ospcPrdYn;

	@ExposedField
	@JsonFieldName("ospcStockGrpNo")
	public String ospcStockGrpNo;
	
	@ExposedField
	public String ospcEvtExpiredYn;
	
	@ExposedField
	@JsonFieldName("prdChocOpt2ListAll")
	public List<PrdChocOpt2ListAll> prdChocOpt2ListAll;

	/**
	 * Kept private. It is read only through isCateAlcoholYn(), and alCoHolMaxQty only through
	 * alcoholMaxQty().
	 */
	@ExposedField
	@JsonFieldName("cateAlCoHolYn")
	private String cateAlCoHolYn;

	@ExposedField
	@JsonFieldName("alCoHolMaxQty")
	private String alCoHolMaxQty;

	@ExposedField
	@JsonFieldName("prdInfoUseGdnc6")
	public PrdInfoUseGdnc prdInfoUseGdnc6;

	@ExposedField
	@JsonFieldName("prdInfoUseGdnc7")
	public PrdInfoUseGdnc prdInfoUseGdnc7;

	@ExposedField
	@JsonFieldName("prdInfoUseGdnc270")
	public PrdInfoUseGdnc prdInfoUseGdnc270;

	@ExposedField
	@JsonFieldName("prdInfoUseGdnc274")
	public PrdInfoUseGdnc prdInfoUseGdnc274;

	@ExposedField
	@JsonFieldName("prdInfoUseGdnc275")
	public PrdInfoUseGdnc prdInfoUseGdnc275;

	@ExposedField
	@JsonFieldName("prdInfoUseGdnc141")
	public PrdInfoUseGdnc prdInfoUseGdnc141;

	/**
	 * Unlike the other guide fields this one is typed m_2, not PrdInfoUseGdnc.
	 */
	@ExposedField
	@JsonFieldName("prdInfoUseGdnc158")
	public m_2 prdInfoUseGdnc158;

	@ExposedField
	@JsonFieldName("brandGwpEventList")
	private List<BrandGwpEventList> brandGwpEventList = null;

	@ExposedField
	@JsonFieldName("svmnAplyExclInfo")
	public SvmnAplyExclInfo svmnAplyExclInfo;

	@ExposedField
	@JsonFieldName("cpnsComCodeList")
	public List<CmCodeInfo> cpnsComCodeList;


	// 주류 구매가능 최대수량
	public int alcoholMaxQty() {
		// A missing limit reads as 0 without calling the parser. A sent value that parses to 0
		// looks the same to callers.
		if (alCoHolMaxQty == null) return 0;
		return StringUtils.toInt(alCoHolMaxQty);
	}

	/**
	 * Calling equalsIgnoreCase on the literal makes a null flag give false without a separate
	 * check.
	 */
	public boolean isCateAlcoholYn() {
		return "Y".equalsIgnoreCase(cateAlCoHolYn);
	}
	
	
	
	/**
	 * Null gives false. Otherwise it is true only for "Y" in any letter case.
	 */
	public boolean isOspcEvtExpired() {
		return ospcEvtExpiredYn != null && ospcEvtExpiredYn.equalsIgnoreCase("Y");
	}

	public boolean isOspcPrd() {
		return ospcPrdYn != null && ospcPrdYn.equalsIgnoreCase("Y");
	}

	/**
	 * prd comes from ProductDetail. A null prd or an empty parlImpYn gives false. Otherwise it is
	 * true only for "Y" in any letter case.
	 */
	public boolean isParlImp() { return prd == null ? false : TextUtils.isEmpty(prd.parlImpYn) ? false : prd.parlImpYn.equalsIgnoreCase("Y"); }

	public List<BrandGwpEventList> getBrandGwpEventList() { return brandGwpEventList; }

	public void setBrandGwpEventList(List<BrandGwpEventList> brandGwpEventList) {
		this.brandGwpEventList = brandGwpEventList;
	}


}
