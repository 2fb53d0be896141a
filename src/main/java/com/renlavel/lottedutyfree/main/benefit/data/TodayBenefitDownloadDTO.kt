/*
 * Wraps a benefit download's result code and processing result, plus properties for the request
 * kind and the target event.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt

import com.google.gson.annotations.SerializedName

data class TodayBenefitDownloadDTO(
    @field:SerializedName("downloadRsltCd")
    var downloadRsltCd: String,
    @field:SerializedName("procRslt")
    var procRslt: ProcRslt
) {
    /**
     * Starts as REQ_TYPE_TODAY; properties declared in the body are left out of the data class's
     * equals, hashCode and copy.
     */
    var reqType : Int = 0
    var todayFvrEvt : TodayFvrEvt? = null
    var etcBnrEvt : EtcBnrEvtListItem? = null

    companion object {
        const val REQ_TYPE_TODAY = 0
        const val REQ_TYPE_ETC = 1
    }
}
