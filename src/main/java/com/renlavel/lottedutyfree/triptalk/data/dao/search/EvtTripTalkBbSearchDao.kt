/*
 * Holds the search terms for board posts by keyword, hashtag, place or post number, with locale
 * and paging, and builds a fresh condition when none is passed.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.search

import com.renlavel.lottedutyfree.triptalk.data.dto.main.PagingInfo

data class EvtTripTalkBbSearchDao(
    var evtTripTalkSrchCond: EvtTripTalkBbSearch = EvtTripTalkBbSearch()
) {

    class EvtTripTalkBbSearch {
        var baseDtime: String? = null
        var mbrNo: String? = null
        var schBbcNo: String? = null
        var schHashTagCont: String? = null
        var schPlaceCont: String? = null
        var searchKeyword: String? = null
        var langCd: String = "KO"
        var cntryCd: String = "KR"
        var pagingInfo: PagingInfo = PagingInfo()
        /**
         * Starts as an empty string rather than null, unlike the nullable search fields above.
         */
        var schBbDiv: String = ""
    }
}
