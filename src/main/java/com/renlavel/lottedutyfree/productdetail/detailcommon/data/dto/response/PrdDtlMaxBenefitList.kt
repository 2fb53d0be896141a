/*
 * Holds one promotion entry of a product-detail response, filled by Gson from the JSON keys named
 * in each SerializedName.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so a key absent from the JSON stays "" rather than
 * null.
 */
data class PrdDtlMaxBenefitList(
    // 프로모션 종류코드
    @SerializedName("ofrTpCd")
    var ofrTpCd: String = "",
    // 프로모션 종류명
    @SerializedName("ofrTpNm")
    var ofrTpNm: String = "",
    // 적립금액
    @SerializedName("usableSvmnAmt")
    var usableSvmnAmt: String = "",
    @SerializedName("viewSctCd01Yn")
    var viewSctCd01Yn: String = "",
)
