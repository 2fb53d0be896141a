/*
 * Holds a product-detail response as Gson maps it from JSON, with one public field per key named
 * in its SerializedName annotation. Most flags stay raw strings. Three accessors turn nullable
 * values into primitives so callers need no null checks: the two quantity getters fall back to 0,
 * and the option flag falls back to false.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import android.text.TextUtils;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 상품 상세 정보 AJAX
 */
public class PrdDetailInfoAjax {

	@Expose
	@SerializedName("adltPrdYn")
	public String adltPrdYn;

	@Expose
	@SerializedName("pkgPrdList")
	public List<PkgPrdInfo> pkgPrdList;

	@Expose
	@SerializedName("addPrdList")
	public List<WithPrd> addPrdList = null;

	@Expose
	@SerializedName("intrstYn")
	public String intrstYn;

	@Expose
	@SerializedName("mbrNo")
	public String mbrNo;

	@Expose
	@SerializedName("onOff")
	public String onOff;

	@Expose
	@SerializedName("pdgoYn")
	public String pdgoYn;

	@Expose
	@SerializedName("qckPayInfo")
	public QckPayInfo qckPayInfo;

	@Expose
	@SerializedName("pkgBtnSoYn")
	public String pkgBtnSoYn;

	@Expose
	@SerializedName("optBtnSoYn")
	public String optBtnSoYn;

	@Expose
	@SerializedName("prdDtlProm")
	public PrdDtlProm prdDtlProm;

	@Expose
	@SerializedName("prd")
	public Prd prd;

	@Expose
	@SerializedName("prdDtl")
	public PrdDtl prdDtl;

	@Expose
	@SerializedName("minBuyQty")
	public Integer minBuyQty;

	@Expose
	@SerializedName("minQty")
	public Integer minQty;

    @Expose
    @SerializedName("liquidityYn")
    public String liquidityYn;


	@Expose
	@SerializedName("selOptNms")
	public String selOptNms;

	@Expose
	@SerializedName("selBrchNm")
	public String selBrchNm;

	@Expose
	@SerializedName("selBrchNo")
	public String selBrchNo;

	@Expose
	@SerializedName("prdInfoUseGdnc274")
	public PrdInfoUseGdnc prdInfoUseGdnc274;

	@Expose
	@SerializedName("pcsUseGdnc")
	public PcsUseGdnc pcsUseGdnc;


	@Expose
	@SerializedName("sns_title")
	public String snsTitle;

	@Expose
	@SerializedName("sns_image")
	public String snsImage;


	/**
	 * Unboxing minBuyQty directly would throw NullPointerException when the key is missing or
	 * null, so 0 is returned in that case. For example, an absent key gives 0 and a value of 3
	 * gives 3.
	 */
	public int getMinBuyQty() {
		return minBuyQty != null ? minBuyQty : 0;
	}

	public int getMinQty() {
		return minQty != null ? minQty : 0;
	}


	public boolean isOptBtnSoYn() {
		// True only for "Y" in any letter case; null, empty, "N" or any other text yields false.
		return TextUtils.isEmpty(optBtnSoYn) || !"Y".equalsIgnoreCase(optBtnSoYn) ? false : true;
	}
}
