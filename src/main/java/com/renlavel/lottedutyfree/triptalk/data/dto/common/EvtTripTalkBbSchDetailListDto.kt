package com.renlavel.lottedutyfree.triptalk.data.dto.common

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.account.EventTripTalkMyActivityList
import com.renlavel.lottedutyfree.triptalk.data.dto.main.PagingInfo
import q7.a_2
import q7.c_2

data class EvtTripTalkBbSchDetailListDto(
        var evtTripTalkListRsltResDTO: EvtTripTalkListRsltResDTO = EvtTripTalkListRsltResDTO()) {

    /**
     * Nested rather than inner, with non-null defaults, so a new instance needs no parent and has
     * no null fields.
     */
    class EvtTripTalkListRsltResDTO {
        @a_2
        @c_2("pagingInfo")
        var pagingInfo: PagingInfo = PagingInfo()

        @a_2
        @c_2("procRslt")
        var procRslt: ProcRslt = ProcRslt()

        /**
         * The property name differs from its key.
         */
        @a_2
        @c_2("evtTripTalkBbSchDetailList")
        var eventTripTalkMyActivityList: List<EventTripTalkMyActivityList> = ArrayList()
    }
}
