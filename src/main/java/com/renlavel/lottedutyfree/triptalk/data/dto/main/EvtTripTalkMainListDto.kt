package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.renlavel.lottedutyfree.triptalk.data.dto.common.EvtTripTalkListRsltResDto
import json.JsonFieldName

data class EvtTripTalkMainListDto(
    @JsonFieldName("evtTripTalkListRsltResDTO")
    var evtTripTalkListRsltResDTO: EvtTripTalkMainListRsltDTO? = null,
) {

    /**
     * Every list defaults to null, so a key missing from the response stays null rather than
     * becoming an empty list.
     */
    class EvtTripTalkMainListRsltDTO : EvtTripTalkListRsltResDto() {
        @JsonFieldName("eventTripTalkBannerList")
        var eventTripTalkBannerList: ArrayList<EventTripTalkBannerList>? = null

        @JsonFieldName("pagingInfo")
        var pagingInfo: PagingInfo? = null
            /**
             * The setter is private, so code outside this class can only read pagingInfo.
             */
            private set

        @JsonFieldName("evtTripTalkBbList")
        var evtTripTalkBbList: ArrayList<EvtTripTalkBbList>? = null

        @JsonFieldName("evtTripTalkHashtagExpMgmtList")
        var evtTripTalkHashtagExpMgmtList: ArrayList<EvtTripTalkHashtagExpMgmtList>? = null

    }
}
