/*
 * Wraps the main trip talk list response in one nested result object. Gson fills that object's
 * banner, paging, board-item and hashtag lists, along with the fields it inherits from its base
 * DTO.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.renlavel.lottedutyfree.triptalk.data.dto.common.EvtTripTalkListRsltResDto
import com.google.gson.annotations.SerializedName

data class EvtTripTalkMainListDto(
    @SerializedName("evtTripTalkListRsltResDTO")
    var evtTripTalkListRsltResDTO: EvtTripTalkMainListRsltDTO? = null,
) {

    class EvtTripTalkMainListRsltDTO : EvtTripTalkListRsltResDto() {
        @SerializedName("eventTripTalkBannerList")
        var eventTripTalkBannerList: ArrayList<EventTripTalkBannerList>? = null

        @SerializedName("pagingInfo")
        var pagingInfo: PagingInfo? = null
            /**
             * Gson sets this field by reflection, so the private setter only stops other code from
             * replacing it.
             */
            private set

        @SerializedName("evtTripTalkBbList")
        var evtTripTalkBbList: ArrayList<EvtTripTalkBbList>? = null

        @SerializedName("evtTripTalkHashtagExpMgmtList")
        var evtTripTalkHashtagExpMgmtList: ArrayList<EvtTripTalkHashtagExpMgmtList>? = null

    }
}
