package com.renlavel.lottedutyfree.common.data.dto.mobilepay

import com.renlavel.lottedutyfree.common.data.MobilePayItem
import p7.c_2

/**
 * processedCnt is a String, not a number, so parse it before any arithmetic.
 */
data class ResMobilePay(

    // 모바일페이 가능상품 조회 응답데이터
    @c_2("prdMblPayYnList") val prdMblPayYnList: ArrayList<MobilePayItem>,
    @c_2("resultKey") val resultKey: String,
    @c_2("procRsltCd") val procRsltCd: String, //처리코드
    @c_2("procRsltMsg") val procRsltMsg: String, //처리결과 메시지
    @c_2("processedCnt") val processedCnt: String //처리건수
)
