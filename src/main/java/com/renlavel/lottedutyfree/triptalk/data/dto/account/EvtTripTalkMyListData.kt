package com.renlavel.lottedutyfree.triptalk.data.dto.account

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.main.EventTripTalkMyActivity
import com.renlavel.lottedutyfree.triptalk.data.dto.main.PagingInfo
import q7.a_2
import q7.c_2

class EvtTripTalkMyListData {

    @a_2
    @c_2("evtTripTalkListRsltResDTO")
    val evtTripTalkListRsltResDTO: EvtTripTalkListRsltResDTO = EvtTripTalkListRsltResDTO()

    /**
     * Declared inner, so every instance keeps a reference to its enclosing EvtTripTalkMyListData
     * and can only be created through one.
     */
    inner class EvtTripTalkListRsltResDTO {

        @a_2
        @c_2("eventTripTalkMyActivityList")
        var eventTripTalkMyActivityList: List<EventTripTalkMyActivityList>? = null

        // These three start as empty objects rather than null, unlike the list above.
        @a_2
        @c_2("eventTripTalkMyActivity")
        var eventTripTalkMyActivity: EventTripTalkMyActivity = EventTripTalkMyActivity()

        @a_2
        @c_2("pagingInfo")
        var pagingInfo: PagingInfo = PagingInfo()

        @a_2
        @c_2("procRslt")
        var procRslt: ProcRslt = ProcRslt()
    }
}
