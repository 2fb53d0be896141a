package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.pcsDscntRtListItem;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Discount and reward details for one product. Rates and amounts are BigDecimal, and flags are
 * strings tested with equalsIgnoreCase("Y").
 */
public class PrdDtlDscntInfo {
	@Expose
	@SerializedName("prdDscntYn")
	public String prdDscntYn;

	@Expose
	@SerializedName("dscntRt") // 세일 할인율 (Descent rate)
	public String dscntRt;

	@Expose
	@SerializedName("finalDscntRt") // 최종 할인율
	public String finalDscntRt;

	@Expose
	@SerializedName("glblDscntAmt") // 할인 가격 (Price)
	public BigDecimal glblDscntAmt;
	@Expose
	@SerializedName("srpDscntAmt") //할인 금액 달러  (Price)
	public BigDecimal srpDscntAmt;

	@Expose
	@SerializedName("rsrvRt") // 적립금 할인율 (Reserve rate)
	public BigDecimal rsrvRt;

	@Expose
	@SerializedName("rsrvAmt") // 적립금 할인율에 따른 할인 가격 (Price)
	public BigDecimal rsrvAmt;

	@Expose
	@SerializedName("addRsrvRt")
	public BigDecimal addRsrvRt;

	@Expose
	@SerializedName("addRsrvYn")
	public String addRsrvYn;

	@Expose
	@SerializedName("addLrwdRt")
	public BigDecimal addLrwdRt;

	@Expose
	@SerializedName("addLrwdYn")
	public String addLrwdYn;

	@Expose
	@SerializedName("lrwdRt")
	public BigDecimal lrwdRt;

	@Expose
	@SerializedName("lrwdAmt")
	public BigDecimal lrwdAmt;

	@Expose
	@SerializedName("lpntRt") // L.POINT 할인율 (L.Point rate)
	public BigDecimal lpntRt;

	@Expose
	@SerializedName("lpntAmt") // L.POINT 할인율에 따른 할인 가격 (Price)
	public BigDecimal lpntAmt;

	//할증 적립금
	@Expose
	@SerializedName("addLpntRt")
	public BigDecimal addLpntRt;

	@Expose
	@SerializedName("addLpntYn")
	public String addLpntYn;

	@Expose
	@SerializedName("cpnAplyYn")
	public String cpnAplyYn; // 즉시 결제시 상품에 쿠폰 할인 여부 (Discount use)

	// 즉시 결제시 사용 가능한 쿠폰 수
	@Expose
	@SerializedName("dnldPsbCpnCnt")
	public String dnldPsbCpnCnt;

	@Expose
	@SerializedName("mdAddDscntAplyYn")
	public String mdAddDscntAplyYn;

	@Expose
	@SerializedName("mbrGrdDscntYn")
	public String mbrGrdDscntYn; // 멤버십 회원 등급 할인 여부 (Grade Discount use)

	@Expose
	@SerializedName("mbrGrdCd")
	public String mbrGrdCd;

	@Expose
	@SerializedName("mbrGrdNm")
	public String mbrGrdNm;

	// 즉시 결제시 사용 가능한 수량권 수
	@Expose
	@SerializedName("dnldPsbSvmnCnt")
	public String dnldPsbSvmnCnt;

	//상품개별 최대 적립 금액
	@Expose
	@SerializedName("prdDtlMaxBenefitList")
	public List<PrdDtlMaxBenefitList> prdDtlMaxBenefitList;

	//할인 영역
	@Expose
	@SerializedName("prdDtlDscntAreaCateSvm")
	public PrdDtlDscntItem prdDtlDscntAreaCateSvm;

	@Expose
	@SerializedName("prdDtlExclusiveArea")
	public PrdDtlDscntItem prdDtlExclusiveArea;

	@Expose
	@SerializedName("prdDtlDscntAreaPartPoint")
	public PrdDtlDscntItem prdDtlDscntAreaPartPoint;

	@Expose
	@SerializedName("prdDtlDscntAreaBrndSvm")
	public PrdDtlDscntItem prdDtlDscntAreaBrndSvm;

	@Expose
	@SerializedName("prdDtlDscntAreaPrdSvm")
	public PrdDtlDscntItem prdDtlDscntAreaPrdSvm;

	@Expose
	@SerializedName("prdDtlDscntAreaPayPoint")
	public PrdDtlDscntItem prdDtlDscntAreaPayPoint;

	@Expose
	@SerializedName("exclsvCpnYn") // 상품상세 연동 - 제휴쿠폰 (Coupon)
	public String exclsvCpnYn;

	@Expose
	@SerializedName("svmnUseRt") // 상품상세 연동 - 제휴사 수량권(DUTYFREE) (Ticket)
	public BigDecimal svmnUseRt;

	@Expose
	@SerializedName("svmnUseTp") // 상품상세 연동 - 제휴사 수량권(DUTYFREE) (Ticket)
	public String svmnUseTp;

	@Expose
	@SerializedName("exclsvSvmnYn")   // 상품상세 연동 - 제휴사 수량권(DUTYFREE) (Ticket)
	public String exclsvSvmnYn;

	@Expose
	@SerializedName("glblSvmnUseAmt") // 상품상세 연동 - 제휴사 수량권(DUTYFREE) 에 의한 할인가격 (Price)
	public BigDecimal glblSvmnUseAmt;

	@Expose
	@SerializedName("svmnImPsbYn")		// 해당 상품이 수량권 즉시구매 불가인 상품인지
	public String svmnImPsbYn;

	@Expose
	@SerializedName("svmnImPsbBrndYn")	// 해당 상품이 속한 브랜드가 수량권 즉시구매 불가인지
	public String svmnImPsbBrndYn;

	@Expose
	@SerializedName("srpSvmnUseAmt") //할인 금액 달러  (Price)
	public BigDecimal srpSvmnUseAmt;

	@Expose
	@SerializedName("gwpPrdYn")
	public String gwpPrdYn; // GWP 상품 여부 (GWP PRODUCT)

	@Expose
	@SerializedName("pcsDscntYn")
	public String pcsDscntYn; // 디지털 PCS 상품 여부 (PCS discount)

	@Expose
	public boolean isPcs;

	/**
	 * Starts as the string "1" when not otherwise set.
	 */
	@Expose
	public String qty = "1";


	@Expose
	@SerializedName("pcsDscntRtList")
	public List<pcsDscntRtListItem> pcsDscntRtList;

	@Expose
	@SerializedName("pcsDscntErpPrdNoList")
	public List<String> pcsDscntErpPrdNoList;

	@Expose
	@SerializedName("pcsDscntSctCd")
	public String pcsDscntSctCd; // PCS할인 구분코드

	@Expose
	@SerializedName("pcsDscntAplyYn")
	public String pcsDscntAplyYn; // PCS할인 적용여부

	@Expose
	@SerializedName("pcsDscntMsg")
	public String pcsDscntMsg; // PCS할인멘트

	@Expose
	@SerializedName("prdDscntItemList")
	public List<PrdDscntItem> prdDscntItemList = null;

	@Expose
	@SerializedName("cmpsPrdList")
	public List<Object> cmpsPrdList = null;

	@Expose
	@SerializedName("mgYn")
	public String mgYn; // 멤버십 여부 ( Y or N )

	@Expose
	@SerializedName("todayPayPointDownBtnDispYn")
	public String todayPayPointDownBtnDispYn;

	/**
	 * Gives false for null or any value other than "Y" in any case.
	 */
	public boolean getPcsDscntYn() {
		return "Y".equalsIgnoreCase(pcsDscntYn);
	}

	/**
	 * Gives false for both a null list and an empty list.
	 */
	public boolean isNotEmptyPrdDscntItemList() {
		return prdDscntItemList != null  && prdDscntItemList.size() > 0;
	}

	/**
	 * True only when at least one ERP product number is present. Null counts as empty.
	 */
	public boolean isPcsDscntErpPrdNoList() {
		return pcsDscntErpPrdNoList != null  && pcsDscntErpPrdNoList.size() > 0;
	}

	public boolean isGwpPrd() {
		return "Y".equalsIgnoreCase(gwpPrdYn);
	}

	/**
	 * Needs both the pcsDscntYn flag and at least one prdDscntItemList entry. The flag alone gives
	 * false.
	 */
	public boolean isPCSDiscount() {
		return getPcsDscntYn() && isNotEmptyPrdDscntItemList();
	}

	/**
	 * Narrows isPCSDiscount to section codes "02" and "03". Any other code, including null, gives
	 * false.
	 */
	public boolean isOnlyOtherPCSDiscount() {
		return isPCSDiscount() && ("02".equals(pcsDscntSctCd) || "03".equals(pcsDscntSctCd));
	}

	/**
	 * Only a positive rate counts. For example, 0.00 gives false and 0.5 gives true; null also
	 * gives false.
	 */
	public boolean isLrwdRt() {
		return lrwdRt != null && lrwdRt.doubleValue() > 0;
	}

	/**
	 * Applies the same positive-rate test to addLrwdRt. Null or zero gives false.
	 */
	public boolean isAddLrwdRt() {
		return addLrwdRt != null && addLrwdRt.doubleValue() > 0;
	}

	/**
	 * True only when mgYn is "Y" in any case.
	 */
	public boolean isMgYn() {
		return "Y".equalsIgnoreCase(mgYn);
	}
}
