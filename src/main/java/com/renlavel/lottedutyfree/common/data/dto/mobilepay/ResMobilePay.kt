/*
 * Gson-mapped response holding a list of MobilePayItem with result key, processing code, message
 * and count, where the count is kept as a String.
 */
package com.renlavel.lottedutyfree.common.data.dto.mobilepay

import com.renlavel.lottedutyfree.common.data.MobilePayItem
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so the non-null types are not enforced when a key is absent.
 */
data class ResMobilePay(

    // 모바일페이 가능상품 조회 응답데이터
    @SerializedName("prdMblPayYnList") val prdMblPayYnList: ArrayList<MobilePayItem>,
    @SerializedName("resultKey") val resultKey: String,
    @SerializedName("procRsltCd") val procRsltCd: String, //처리코드
    @SerializedName("procRsltMsg") val procRsltMsg: String, //처리결과 메시지
    @SerializedName("processedCnt") val processedCnt: String //처리건수
)
