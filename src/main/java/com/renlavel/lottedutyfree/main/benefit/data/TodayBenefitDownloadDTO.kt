package com.renlavel.lottedutyfree.main.benefit.data

import com.renlavel.lottedutyfree.common.data.dto.ProcRslt

import serialization.JsonKey

data class TodayBenefitDownloadDTO(
    @field:JsonKey("downloadRsltCd")
    var downloadRsltCd: String,
    @field:JsonKey("procRslt")
    var procRslt: ProcRslt
) {
    /**
     * Body properties are left out of equals, hashCode and copy. reqType starts as REQ_TYPE_TODAY.
     */
    var reqType : Int = 0
    var todayFvrEvt : TodayFvrEvt? = null
    var etcBnrEvt : EtcBnrEvtListItem? = null

    companion object {
        const val REQ_TYPE_TODAY = 0
        const val REQ_TYPE_ETC = 1
    }
}
