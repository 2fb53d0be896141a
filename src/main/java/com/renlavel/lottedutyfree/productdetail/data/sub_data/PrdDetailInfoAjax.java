package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import android.text.TextUtils;

import java.util.List;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * 상품 상세 정보 AJAX
 */
public class PrdDetailInfoAjax {

	@ExposedField
	@JsonFieldName("adltPrdYn")
	public String adltPrdYn;

	@ExposedField
	@JsonFieldName("pkgPrdList")
	public List<PkgPrdInfo> pkgPrdList;

	@ExposedField
	@JsonFieldName("addPrdList")
	public List<WithPrd> addPrdList = null;

	@ExposedField
	@JsonFieldName("intrstYn")
	public String intrstYn;

	@ExposedField
	@JsonFieldName("mbrNo")
	public String mbrNo;

	@ExposedField
	@JsonFieldName("onOff")
	public String onOff;

	@ExposedField
	@JsonFieldName("pdgoYn")
	public String pdgoYn;

	@ExposedField
	@JsonFieldName("qckPayInfo")
	public QckPayInfo qckPayInfo;

	@ExposedField
	@JsonFieldName("pkgBtnSoYn")
	public String pkgBtnSoYn;

	@ExposedField
	@JsonFieldName("optBtnSoYn")
	public String optBtnSoYn;

	@ExposedField
	@JsonFieldName("prdDtlProm")
	public PrdDtlProm prdDtlProm;

	@ExposedField
	@JsonFieldName("prd")
	public Prd prd;

	@ExposedField
	@JsonFieldName("prdDtl")
	public PrdDtl prdDtl;

	@ExposedField
	@JsonFieldName("minBuyQty")
	public Integer minBuyQty;

	@ExposedField
	@JsonFieldName("minQty")
	public Integer minQty;

    @ExposedField
    @JsonFieldName("liquidityYn")
    public String liquidityYn;


	@ExposedField
	@JsonFieldName("selOptNms")
	public String selOptNms;

	@ExposedField
	@JsonFieldName("selBrchNm")
	public String selBrchNm;

	@ExposedField
	@JsonFieldName("selBrchNo")
	public String selBrchNo;

	@ExposedField
	@JsonFieldName("prdInfoUseGdnc274")
	public PrdInfoUseGdnc prdInfoUseGdnc274;

	@ExposedField
	@JsonFieldName("pcsUseGdnc")
	public PcsUseGdnc pcsUseGdnc;


	@ExposedField
	@JsonFieldName("sns_title")
	public String snsTitle;

	@ExposedField
	@JsonFieldName("sns_image")
	public String snsImage;


	/**
	 * Returns 0 when the response left minBuyQty null, so callers get a plain int and never unbox
	 * null.
	 */
	public int getMinBuyQty() {
		return minBuyQty != null ? minBuyQty : 0;
	}

	/**
	 * Same null-to-0 rule as getMinBuyQty(); a missing minQty cannot be told apart from a sent 0.
	 */
	public int getMinQty() {
		return minQty != null ? minQty : 0;
	}


	/**
	 * True only for "Y" in any letter case. Null, empty or any other text gives false.
	 */
	public boolean isOptBtnSoYn() {
		return TextUtils.isEmpty(optBtnSoYn) || !"Y".equalsIgnoreCase(optBtnSoYn) ? false : true;
	}
}
