package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.unused.data.pcsDscntRtListItem;

import java.math.BigDecimal;
import java.util.List;

import p7.a_2;
import p7.c_2;

/**
 * Discount and reward details for one product. Rates and amounts are BigDecimal, and flags are
 * strings tested with equalsIgnoreCase("Y").
 */
public class PrdDtlDscntInfo {
	@a_2
	@c_2("prdDscntYn")
	public String prdDscntYn;

	@a_2
	@c_2("dscntRt") // 세일 할인율 (Descent rate)
	public String dscntRt;

	@a_2
	@c_2("finalDscntRt") // 최종 할인율
	public String finalDscntRt;

	@a_2
	@c_2("glblDscntAmt") // 할인 가격 (Price)
	public BigDecimal glblDscntAmt;
	@a_2
	@c_2("srpDscntAmt") //할인 금액 달러  (Price)
	public BigDecimal srpDscntAmt;

	@a_2
	@c_2("rsrvRt") // 적립금 할인율 (Reserve rate)
	public BigDecimal rsrvRt;

	@a_2
	@c_2("rsrvAmt") // 적립금 할인율에 따른 할인 가격 (Price)
	public BigDecimal rsrvAmt;

	@a_2
	@c_2("addRsrvRt")
	public BigDecimal addRsrvRt;

	@a_2
	@c_2("addRsrvYn")
	public String addRsrvYn;

	@a_2
	@c_2("addLrwdRt")
	public BigDecimal addLrwdRt;

	@a_2
	@c_2("addLrwdYn")
	public String addLrwdYn;

	@a_2
	@c_2("lrwdRt")
	public BigDecimal lrwdRt;

	@a_2
	@c_2("lrwdAmt")
	public BigDecimal lrwdAmt;

	@a_2
	@c_2("lpntRt") // L.POINT 할인율 (L.Point rate)
	public BigDecimal lpntRt;

	@a_2
	@c_2("lpntAmt") // L.POINT 할인율에 따른 할인 가격 (Price)
	public BigDecimal lpntAmt;

	//할증 적립금
	@a_2
	@c_2("addLpntRt")
	public BigDecimal addLpntRt;

	@a_2
	@c_2("addLpntYn")
	public String addLpntYn;

	@a_2
	@c_2("cpnAplyYn")
	public String cpnAplyYn; // 즉시 결제시 상품에 쿠폰 할인 여부 (Discount use)

	// 즉시 결제시 사용 가능한 쿠폰 수
	@a_2
	@c_2("dnldPsbCpnCnt")
	public String dnldPsbCpnCnt;

	@a_2
	@c_2("mdAddDscntAplyYn")
	public String mdAddDscntAplyYn;

	@a_2
	@c_2("mbrGrdDscntYn")
	public String mbrGrdDscntYn; // 멤버십 회원 등급 할인 여부 (Grade Discount use)

	@a_2
	@c_2("mbrGrdCd")
	public String mbrGrdCd;

	@a_2
	@c_2("mbrGrdNm")
	public String mbrGrdNm;

	// 즉시 결제시 사용 가능한 수량권 수
	@a_2
	@c_2("dnldPsbSvmnCnt")
	public String dnldPsbSvmnCnt;

	//상품개별 최대 적립 금액
	@a_2
	@c_2("prdDtlMaxBenefitList")
	public List<PrdDtlMaxBenefitList> prdDtlMaxBenefitList;

	//할인 영역
	@a_2
	@c_2("prdDtlDscntAreaCateSvm")
	public PrdDtlDscntItem prdDtlDscntAreaCateSvm;

	@a_2
	@c_2("prdDtlExclusiveArea")
	public PrdDtlDscntItem prdDtlExclusiveArea;

	@a_2
	@c_2("prdDtlDscntAreaPartPoint")
	public PrdDtlDscntItem prdDtlDscntAreaPartPoint;

	@a_2
	@c_2("prdDtlDscntAreaBrndSvm")
	public PrdDtlDscntItem prdDtlDscntAreaBrndSvm;

	@a_2
	@c_2("prdDtlDscntAreaPrdSvm")
	public PrdDtlDscntItem prdDtlDscntAreaPrdSvm;

	@a_2
	@c_2("prdDtlDscntAreaPayPoint")
	public PrdDtlDscntItem prdDtlDscntAreaPayPoint;

	@a_2
	@c_2("exclsvCpnYn") // 상품상세 연동 - 제휴쿠폰 (Coupon)
	public String exclsvCpnYn;

	@a_2
	@c_2("svmnUseRt") // 상품상세 연동 - 제휴사 수량권(DUTYFREE) (Ticket)
	public BigDecimal svmnUseRt;

	@a_2
	@c_2("svmnUseTp") // 상품상세 연동 - 제휴사 수량권(DUTYFREE) (Ticket)
	public String svmnUseTp;

	@a_2
	@c_2("exclsvSvmnYn")   // 상품상세 연동 - 제휴사 수량권(DUTYFREE) (Ticket)
	public String exclsvSvmnYn;

	@a_2
	@c_2("glblSvmnUseAmt") // 상품상세 연동 - 제휴사 수량권(DUTYFREE) 에 의한 할인가격 (Price)
	public BigDecimal glblSvmnUseAmt;

	@a_2
	@c_2("svmnImPsbYn")		// 해당 상품이 수량권 즉시구매 불가인 상품인지
	public String svmnImPsbYn;

	@a_2
	@c_2("svmnImPsbBrndYn")	// 해당 상품이 속한 브랜드가 수량권 즉시구매 불가인지
	public String svmnImPsbBrndYn;

	@a_2
	@c_2("srpSvmnUseAmt") //할인 금액 달러  (Price)
	public BigDecimal srpSvmnUseAmt;

	@a_2
	@c_2("gwpPrdYn")
	public String gwpPrdYn; // GWP 상품 여부 (GWP PRODUCT)

	@a_2
	@c_2("pcsDscntYn")
	public String pcsDscntYn; // 디지털 PCS 상품 여부 (PCS discount)

	@a_2
	public boolean isPcs;

	/**
	 * Starts as the string "1" when not otherwise set.
	 */
	@a_2
	public String qty = "1";


	@a_2
	@c_2("pcsDscntRtList")
	public List<pcsDscntRtListItem> pcsDscntRtList;

	@a_2
	@c_2("pcsDscntErpPrdNoList")
	public List<String> pcsDscntErpPrdNoList;

	@a_2
	@c_2("pcsDscntSctCd")
	public String pcsDscntSctCd; // PCS할인 구분코드

	@a_2
	@c_2("pcsDscntAplyYn")
	public String pcsDscntAplyYn; // PCS할인 적용여부

	@a_2
	@c_2("pcsDscntMsg")
	public String pcsDscntMsg; // PCS할인멘트

	@a_2
	@c_2("prdDscntItemList")
	public List<PrdDscntItem> prdDscntItemList = null;

	@a_2
	@c_2("cmpsPrdList")
	public List<Object> cmpsPrdList = null;

	@a_2
	@c_2("mgYn")
	public String mgYn; // 멤버십 여부 ( Y or N )

	@a_2
	@c_2("todayPayPointDownBtnDispYn")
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
