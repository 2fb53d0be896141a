package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.renlavel.lottedutyfree.triptalk.data.dto.common.EvtTripTalkListRsltResDto
import json.JsonFieldName

data class EvtTripTalkMainListNewDto(
    @JsonFieldName("evtTripTalkListRsltResDTO")
    var evtTripTalkListRsltResDTO: EvtTripTalkMainListNewRsltDTO? = null,
) {

    /**
     * Unlike EvtTripTalkMainListRsltDTO, this carries no pagingInfo or evtTripTalkBbList, only the
     * banner and hashtag lists.
     */
    class EvtTripTalkMainListNewRsltDTO : EvtTripTalkListRsltResDto() {
        @JsonFieldName("eventTripTalkBannerList")
        var eventTripTalkBannerList: ArrayList<EventTripTalkBannerList>? = null
        @JsonFieldName("evtTripTalkHashtagExpMgmtList")
        var evtTripTalkHashtagExpMgmtList: ArrayList<EvtTripTalkHashtagExpMgmtList>? = null

    }
}
