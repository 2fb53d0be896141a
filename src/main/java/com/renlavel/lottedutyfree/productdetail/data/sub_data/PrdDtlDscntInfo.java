/*
 * Carries a product's discount, point and coupon details as Gson maps them from JSON: amounts and
 * rates as BigDecimal, flags and counts as strings, plus lists of discount items and per-area
 * discount blocks. The helper methods build on each other: isPCSDiscount needs both getPcsDscntYn
 * and a non-empty prdDscntItemList, and isOnlyOtherPCSDiscount adds a check of pcsDscntSctCd on
 * top of that. Every flag helper treats a null field as false, so callers can ask before checking
 * the response.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlMaxBenefitList;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlDscntItem;
import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 상품 상세 할인 정보
 */
public class PrdDtlDscntInfo {

	@Expose
	@SerializedName("lpntAmt")
	public BigDecimal lpntAmt;
	
	@Expose
	@SerializedName("rsrvAmt")
	public BigDecimal rsrvAmt;

	@Expose
	@SerializedName("addLpntRt")
	public BigDecimal addLpntRt;

	@Expose
	@SerializedName("addLpntYn")
	public String addLpntYn;

	@Expose
	@SerializedName("addLrwdRt")
	public BigDecimal addLrwdRt;

	@Expose
	@SerializedName("addLrwdYn")
	public String addLrwdYn;

	@Expose
	@SerializedName("exclsvCpnYn")
	public String exclsvCpnYn;

	@Expose
	@SerializedName("exclsvSvmnYn")
	public String exclsvSvmnYn;

	@Expose
	@SerializedName("addRsrvRt")
	public BigDecimal addRsrvRt;

	@Expose
	@SerializedName("addRsrvYn")
	public String addRsrvYn;

	@Expose
	@SerializedName("cpnAplyYn")
	public String cpnAplyYn;

	/**
	 * Counts arrive as text, not numbers, so callers must convert them themselves.
	 */
	@Expose
	@SerializedName("dnldPsbCpnCnt")
	public String dnldPsbCpnCnt;

	@Expose
	@SerializedName("dnldPsbSvmnCnt")
	public String dnldPsbSvmnCnt;

	@Expose
	@SerializedName("dscntRt")
	public String dscntRt;

	@Expose
	@SerializedName("finalDscntRt")
	public String finalDscntRt;

	@Expose
	@SerializedName("glblDscntAmt")
	public BigDecimal glblDscntAmt;

	@Expose
	@SerializedName("glblSvmnUseAmt")
	public BigDecimal glblSvmnUseAmt;

	@Expose
	@SerializedName("lpntRt")
	public BigDecimal lpntRt;

	@Expose
	@SerializedName("lrwdAmt")
	public BigDecimal lrwdAmt;

	@Expose
	@SerializedName("lrwdRt")
	public BigDecimal lrwdRt;

	@Expose
	@SerializedName("mgYn")
	public String mgYn;

	@Expose
	@SerializedName("rsrvRt")
	public BigDecimal rsrvRt;

	@Expose
	@SerializedName("srpDscntAmt")
	public BigDecimal srpDscntAmt;

	@Expose
	@SerializedName("srpSvmnUseAmt")
	public BigDecimal srpSvmnUseAmt;

	@Expose
	@SerializedName("svmnImPsbYn")
	public String svmnImPsbYn;

	@Expose
	@SerializedName("svmnImPsbBrndYn")
	public String svmnImPsbBrndYn;

	@Expose
	@SerializedName("svmnUseRt")
	public BigDecimal svmnUseRt;

	@Expose
	@SerializedName("svmnUseTp")
	public String svmnUseTp;

	@Expose
	@SerializedName("prdDscntYn")
	public String prdDscntYn;

	@Expose
	@SerializedName("gwpPrdYn")
	public String gwpPrdYn;

	@Expose
	@SerializedName("mdAddDscntAplyYn")
	public String mdAddDscntAplyYn;

	/**
	 * Starts null rather than empty, so code should test it with isNotEmptyPrdDscntItemList
	 * instead of reading its size directly.
	 */
	@Expose
	@SerializedName("prdDscntItemList")
	public List<PrdDscntItem> prdDscntItemList = null;

	/**
	 * Declared with element type Object, so Gson fills it with its own generic maps, lists,
	 * strings or numbers rather than typed objects.
	 */
	@Expose
	@SerializedName("cmpsPrdList")
	public List<Object> cmpsPrdList = null;

	@Expose
	@SerializedName("pcsDscntYn")
	public String pcsDscntYn;

	@Expose
	@SerializedName("pcsDscntSctCd")
	public String pcsDscntSctCd;

	@Expose
	@SerializedName("pcsDscntAplyYn")
	public String pcsDscntAplyYn;

	@Expose
	@SerializedName("todayPayPointDownBtnDispYn")
	public String todayPayPointDownBtnDispYn;


	@Expose
	@SerializedName("pcsDscntMsg")
	public String pcsDscntMsg;

	@Expose
	@SerializedName("pcsDscntRtList")
	public List<pcsDscntRtListItem> pcsDscntRtList;


	@Expose
	@SerializedName("pcsDscntErpPrdNoList")
	public List<String> pcsDscntErpPrdNoList;

	@Expose
	@SerializedName("mbrGrdNm")
	public String mbrGrdNm;

	@Expose
	@SerializedName("mbrGrdCd")
	public String mbrGrdCd;

	@Expose
	@SerializedName("mbrGrdDscntYn")
	public String mbrGrdDscntYn;


	@Expose
	@SerializedName("prdDtlMaxBenefitList")
	public List<PrdDtlMaxBenefitList> prdDtlMaxBenefitList;

	@Expose
	@SerializedName("prdDtlDscntAreaCateSvm")
	public PrdDtlDscntItem prdDtlDscntAreaCateSvm;
	@Expose
	@SerializedName("prdDtlDscntAreaBrndSvm")
	public PrdDtlDscntItem prdDtlDscntAreaBrndSvm;
	@Expose
	@SerializedName("prdDtlDscntAreaPrdSvm")
	public PrdDtlDscntItem prdDtlDscntAreaPrdSvm;
	@Expose
	@SerializedName("prdDtlExclusiveArea")
	public PrdDtlDscntItem prdDtlExclusiveArea;
	@Expose
	@SerializedName("prdDtlDscntAreaPartPoint")
	public PrdDtlDscntItem prdDtlDscntAreaPartPoint;
	@Expose
	@SerializedName("prdDtlDscntAreaPayPoint")
	public PrdDtlDscntItem prdDtlDscntAreaPayPoint;

	/**
	 * Has no SerializedName and starts false.
	 */
	@Expose
	public boolean isPcs = false;


	public boolean getPcsDscntYn() {
		// True only for "Y" in any case; null gives false because equalsIgnoreCase is called on
		// the literal.
		return "Y".equalsIgnoreCase(pcsDscntYn) ? true : false;
	}

	// 가격 할인 영역 노출 여부
	public boolean isPCSDiscount() {
		// Both parts must hold: with pcsDscntYn set to "Y" but a null or empty item list, the
		// result is false.
		return getPcsDscntYn()
				&& isNotEmptyPrdDscntItemList()
				;
	}

	public boolean isPcsDscntErpPrdNoList(){
		// A null list counts as having no entries instead of throwing.
		if (pcsDscntErpPrdNoList==null){
			return false;
		} else {
			return pcsDscntErpPrdNoList.size() > 0;
		}
	}

	// 다른 할인만 적용
	public boolean isOnlyOtherPCSDiscount() {
		// Codes are compared exactly with equals, so "02" and "03" match but "2" or " 02" do not;
		// a null code gives false.
		return isPCSDiscount()
				&& (
					"02".equals(pcsDscntSctCd)
				    || "03".equals(pcsDscntSctCd)
				);
	}

	public boolean isNotEmptyPrdDscntItemList() {
		boolean isResult = false;
		if(prdDscntItemList != null && prdDscntItemList.size() > 0) {
			isResult =  true;
		}
		return isResult;
	}

	public boolean isLrwdRt() {
		// True only for a positive rate: null gives false, and so do 0 and negative values. The
		// comparison uses doubleValue, so 0.5, for example, gives true.
		return lrwdRt == null ? false : lrwdRt.doubleValue() > 0 ? true : false;
	}

	/**
	 * Applies the same rule as isLrwdRt to addLrwdRt.
	 */
	public boolean isAddLrwdRt() { return addLrwdRt == null ? false : addLrwdRt.doubleValue() > 0 ? true : false; }

	public boolean isGwpPrd() {
		return "Y".equalsIgnoreCase(gwpPrdYn) ? true : false;
	}

	public boolean isMgYn() {
		return "Y".equalsIgnoreCase(mgYn) ? true : false;
	}

	/**
	 * Held as text and defaults to "1". It has no SerializedName.
	 */
	@Expose
	public String qty = "1";

}
