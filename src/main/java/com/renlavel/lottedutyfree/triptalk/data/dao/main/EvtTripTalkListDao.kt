/*
 * Wraps a nullable search condition, which is null by default. The condition holds paging info
 * plus string fields that all start null, except langCd ("KO") and cntryCd ("KR").
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.main

import com.renlavel.lottedutyfree.triptalk.data.dto.main.PagingInfo

data class EvtTripTalkListDao (
    var evtTripTalkSrchCond : EvtTripTalkSrchCond ?= null
) {
    /**
     * This is a plain class, not a data class. The wrapper's equals and hashCode therefore compare
     * two conditions by identity, even when their fields match.
     */
    class EvtTripTalkSrchCond (
        var schHashTagCont  : String ?= null,
        var langCd          : String = "KO",
        var cntryCd         : String = "KR",
        var schSort         : String ?= null,
        var pagingInfo      : PagingInfo?= null,
        var appxFileMediaSize   : String?= null,
        var mbrNo           : String?= null,
        var lastBbcNo       : String?= null,
        var baseDtime       : String?= null,
        var searchSctYn     : String?= null,
        var lastInflnrBbcNo : String?= null,
        var recommRnk       : String?= null,
        var inflnrRecommRnk     : String?= null
    )
}
