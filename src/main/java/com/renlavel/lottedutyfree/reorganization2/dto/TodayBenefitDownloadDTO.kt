/*
 * Holds a today coupon download response, plus client-side fields that record which request and
 * event produced it.
 */
package com.renlavel.lottedutyfree.reorganization2.dto

import com.renlavel.lottedutyfree.main.benefit.data.TodayFvrEvt
import com.renlavel.lottedutyfree.main.benefit.data.EtcBnrEvtListItem
import com.google.gson.annotations.SerializedName
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt

/**
 * 투데이 쿠폰 다운로드를 DTO
 */
data class TodayBenefitDownloadDTO(
    @SerializedName("downloadRsltCd")
    var downloadRsltCd: String,
    @SerializedName("procRslt")
    var procRslt: ProcRslt
){

    // 응답에 포함되지 않는 요청 구분과 요청 대상 이벤트
    var reqType: Int = 0
    var etcBnrEvt: EtcBnrEvtListItem? = null
    var todayFvrEvt: TodayFvrEvt? = null

    /**
     * REQ_TYPE_TODAY equals reqType's starting value 0, so a result whose reqType is never set
     * counts as a today request.
     */
    companion object {
        const val REQ_TYPE_TODAY: Int = 0
        const val REQ_TYPE_ETC: Int = 1
    }
}
