/*
 * Wraps a lighter main trip talk response whose nested result holds banner and hashtag lists plus
 * the fields inherited from the base DTO.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.renlavel.lottedutyfree.triptalk.data.dto.common.EvtTripTalkListRsltResDto
import com.google.gson.annotations.SerializedName

data class EvtTripTalkMainListNewDto(
    @SerializedName("evtTripTalkListRsltResDTO")
    var evtTripTalkListRsltResDTO: EvtTripTalkMainListNewRsltDTO? = null,
) {

    /**
     * Unlike the main list result in the other DTO, this result has no paging info or board-item
     * list.
     */
    class EvtTripTalkMainListNewRsltDTO : EvtTripTalkListRsltResDto() {
        @SerializedName("eventTripTalkBannerList")
        var eventTripTalkBannerList: ArrayList<EventTripTalkBannerList>? = null
        @SerializedName("evtTripTalkHashtagExpMgmtList")
        var evtTripTalkHashtagExpMgmtList: ArrayList<EvtTripTalkHashtagExpMgmtList>? = null

    }
}
