/*
 * Wraps one mutable search condition; data class equality compares that field, whose nested plain
 * class uses identity equality.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.account

import com.renlavel.lottedutyfree.triptalk.data.dto.main.PagingInfo

data class EvtTripTalkMyListDao(
    var evtTripTalkSrchCond: EvtTripTalkSrchCond
) {
    class EvtTripTalkSrchCond {
        var baseDtime: String? = null
        var lastBbcNo: String? = null
        var mbrNo: String? = null      //회원번호
        var myActivityDiv: String? = null
        var perYn: String? = null
        var langCd: String = "KO"
        var cntryCd: String = "KR"
        /**
         * Each condition gets its own fresh PagingInfo instance.
         */
        var pagingInfo: PagingInfo = PagingInfo()
        var appxFileMediaSize: String = ""
    }
}
