package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response

import p7.c_2

/**
 * Every field defaults to an empty string, so no field starts null and the amount is held as text.
 */
data class PrdDtlMaxBenefitList(
    // 프로모션 종류코드
    @c_2("ofrTpCd")
    var ofrTpCd: String = "",
    // 프로모션 종류명
    @c_2("ofrTpNm")
    var ofrTpNm: String = "",
    // 적립금액
    @c_2("usableSvmnAmt")
    var usableSvmnAmt: String = "",
    @c_2("viewSctCd01Yn")
    var viewSctCd01Yn: String = "",
)
