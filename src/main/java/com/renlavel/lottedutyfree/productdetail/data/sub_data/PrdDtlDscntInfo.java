package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import java.math.BigDecimal;
import java.util.List;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * 상품 상세 할인 정보
 */
public class PrdDtlDscntInfo {

	@ExposedField
	@JsonFieldName("lpntAmt")
	public BigDecimal lpntAmt;
	
	@ExposedField
	@JsonFieldName("rsrvAmt")
	public BigDecimal rsrvAmt;

	@ExposedField
	@JsonFieldName("addLpntRt")
	public BigDecimal addLpntRt;

	@ExposedField
	@JsonFieldName("addLpntYn")
	public String addLpntYn;

	@ExposedField
	@JsonFieldName("addLrwdRt")
	public BigDecimal addLrwdRt;

	@ExposedField
	@JsonFieldName("addLrwdYn")
	public String addLrwdYn;

	@ExposedField
	@JsonFieldName("exclsvCpnYn")
	public String exclsvCpnYn;

	@ExposedField
	@JsonFieldName("exclsvSvmnYn")
	public String exclsvSvmnYn;

	@ExposedField
	@JsonFieldName("addRsrvRt")
	public BigDecimal addRsrvRt;

	@ExposedField
	@JsonFieldName("addRsrvYn")
	public String addRsrvYn;

	@ExposedField
	@JsonFieldName("cpnAplyYn")
	public String cpnAplyYn;

	@ExposedField
	@JsonFieldName("dnldPsbCpnCnt")
	public String dnldPsbCpnCnt;

	@ExposedField
	@JsonFieldName("dnldPsbSvmnCnt")
	public String dnldPsbSvmnCnt;

	@ExposedField
	@JsonFieldName("dscntRt")
	public String dscntRt;

	@ExposedField
	@JsonFieldName("finalDscntRt")
	public String finalDscntRt;

	@ExposedField
	@JsonFieldName("glblDscntAmt")
	public BigDecimal glblDscntAmt;

	@ExposedField
	@JsonFieldName("glblSvmnUseAmt")
	public BigDecimal glblSvmnUseAmt;

	@ExposedField
	@JsonFieldName("lpntRt")
	public BigDecimal lpntRt;

	@ExposedField
	@JsonFieldName("lrwdAmt")
	public BigDecimal lrwdAmt;

	@ExposedField
	@JsonFieldName("lrwdRt")
	public BigDecimal lrwdRt;

	@ExposedField
	@JsonFieldName("mgYn")
	public String mgYn;

	@ExposedField
	@JsonFieldName("rsrvRt")
	public BigDecimal rsrvRt;

	@ExposedField
	@JsonFieldName("srpDscntAmt")
	public BigDecimal srpDscntAmt;

	@ExposedField
	@JsonFieldName("srpSvmnUseAmt")
	public BigDecimal srpSvmnUseAmt;

	@ExposedField
	@JsonFieldName("svmnImPsbYn")
	public String svmnImPsbYn;

	@ExposedField
	@JsonFieldName("svmnImPsbBrndYn")
	public String svmnImPsbBrndYn;

	@ExposedField
	@JsonFieldName("svmnUseRt")
	public BigDecimal svmnUseRt;

	@ExposedField
	@JsonFieldName("svmnUseTp")
	public String svmnUseTp;

	@ExposedField
	@JsonFieldName("prdDscntYn")
	public String prdDscntYn;

	@ExposedField
	@JsonFieldName("gwpPrdYn")
	public String gwpPrdYn;

	@ExposedField
	@JsonFieldName("mdAddDscntAplyYn")
	public String mdAddDscntAplyYn;

	/**
	 * Null by default. isNotEmptyPrdDscntItemList() treats null the same as an empty list.
	 */
	@ExposedField
	@JsonFieldName("prdDscntItemList")
	public List<PrdDscntItem> prdDscntItemList = null;

	@ExposedField
	@JsonFieldName("cmpsPrdList")
	public List<Object> cmpsPrdList = null;

	@ExposedField
	@JsonFieldName("pcsDscntYn")
	public String pcsDscntYn;

	@ExposedField
	@JsonFieldName("pcsDscntSctCd")
	public String pcsDscntSctCd;

	@ExposedField
	@JsonFieldName("pcsDscntAplyYn")
	public String pcsDscntAplyYn;

	@ExposedField
	@JsonFieldName("todayPayPointDownBtnDispYn")
	public String todayPayPointDownBtnDispYn;


	@ExposedField
	@JsonFieldName("pcsDscntMsg")
	public String pcsDscntMsg;

	@ExposedField
	@JsonFieldName("pcsDscntRtList")
	public List<pcsDscntRtListItem> pcsDscntRtList;


	@ExposedField
	@JsonFieldName("pcsDscntErpPrdNoList")
	public List<String> pcsDscntErpPrdNoList;

	@ExposedField
	@JsonFieldName("mbrGrdNm")
	public String mbrGrdNm;

	@ExposedField
	@JsonFieldName("mbrGrdCd")
	public String mbrGrdCd;

	@ExposedField
	@JsonFieldName("mbrGrdDscntYn")
	public String mbrGrdDscntYn;


	@ExposedField
	@JsonFieldName("prdDtlMaxBenefitList")
	public List<PrdDtlMaxBenefitList> prdDtlMaxBenefitList;

	@ExposedField
	@JsonFieldName("prdDtlDscntAreaCateSvm")
	public PrdDtlDscntItem prdDtlDscntAreaCateSvm;
	@ExposedField
	@JsonFieldName("prdDtlDscntAreaBrndSvm")
	public PrdDtlDscntItem prdDtlDscntAreaBrndSvm;
	@ExposedField
	@JsonFieldName("prdDtlDscntAreaPrdSvm")
	public PrdDtlDscntItem prdDtlDscntAreaPrdSvm;
	@ExposedField
	@JsonFieldName("prdDtlExclusiveArea")
	public PrdDtlDscntItem prdDtlExclusiveArea;
	@ExposedField
	@JsonFieldName("prdDtlDscntAreaPartPoint")
	public PrdDtlDscntItem prdDtlDscntAreaPartPoint;
	@ExposedField
	@JsonFieldName("prdDtlDscntAreaPayPoint")
	public PrdDtlDscntItem prdDtlDscntAreaPayPoint;

	/**
	 * Has no JsonFieldName and starts false.
	 */
	@ExposedField
	public boolean isPcs = false;


	/**
	 * The literal-first compare makes a null pcsDscntYn give false.
	 */
	public boolean getPcsDscntYn() {
		return "Y".equalsIgnoreCase(pcsDscntYn) ? true : false;
	}

	// 가격 할인 영역 노출 여부
	public boolean isPCSDiscount() {
		// The price discount area shows only when pcsDscntYn is "Y" and prdDscntItemList has at
		// least one entry. If either is missing, the area stays hidden.
		return getPcsDscntYn()
				&& isNotEmptyPrdDscntItemList()
				;
	}

	/**
	 * False for a null list and for an empty list. True once it holds any entry.
	 */
	public boolean isPcsDscntErpPrdNoList(){
		if (pcsDscntErpPrdNoList==null){
			return false;
		} else {
			return pcsDscntErpPrdNoList.size() > 0;
		}
	}

	// 다른 할인만 적용
	public boolean isOnlyOtherPCSDiscount() {
		// Narrows isPCSDiscount() to section codes "02" or "03". The match is exact, so a null
		// code, other codes or different padding give false.
		return isPCSDiscount()
				&& (
					"02".equals(pcsDscntSctCd)
				    || "03".equals(pcsDscntSctCd)
				);
	}

	/**
	 * A null list and an empty list both give false.
	 */
	public boolean isNotEmptyPrdDscntItemList() {
		boolean isResult = false;
		if(prdDscntItemList != null && prdDscntItemList.size() > 0) {
			isResult =  true;
		}
		return isResult;
	}

	public boolean isLrwdRt() {
		// A null rate, zero or a negative rate gives false. Any positive value, however small,
		// gives true.
		return lrwdRt == null ? false : lrwdRt.doubleValue() > 0 ? true : false;
	}

	/**
	 * Same rule as isLrwdRt(), applied to addLrwdRt.
	 */
	public boolean isAddLrwdRt() { return addLrwdRt == null ? false : addLrwdRt.doubleValue() > 0 ? true : false; }

	/**
	 * True only for "Y" in any letter case. A null flag gives false.
	 */
	public boolean isGwpPrd() {
		return "Y".equalsIgnoreCase(gwpPrdYn) ? true : false;
	}

	/**
	 * True only for "Y" in any letter case. A null flag gives false.
	 */
	public boolean isMgYn() {
		return "Y".equalsIgnoreCase(mgYn) ? true : false;
	}

	/**
	 * Held as text and defaults to "1". It has no JsonFieldName.
	 */
	@ExposedField
	public String qty = "1";

}
