package com.renlavel.lottedutyfree.triptalk.data.dto.comment

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.main.PagingInfo
import q7.a_2
import q7.c_2

class EvtTripTalkReppleListData {

    @a_2
    @c_2("evtTripTalkListRsltResDTO")
    var evtTripTalkListRsltResDTO: EvtTripTalkListRsltResDTO? = null

    /**
     * Because it is inner, an instance needs an enclosing EvtTripTalkReppleListData.
     */
    inner class EvtTripTalkListRsltResDTO {
        @a_2
        @c_2("pagingInfo")
        var pagingInfo: PagingInfo? = null

        @a_2
        @c_2("procRslt")
        var procRslt: ProcRslt? = null
            /**
             * Only this class can assign procRslt.
             */
            private set

        /**
         * Private, so outside code can read only evtTripTalkBbCmntDpthList.
         */
        @a_2
        @c_2("evtTripTalkBbCmntList")
        private var evtTripTalkBbCmntList: List<EvtTripTalkBbCmntList>? = null

        @a_2
        @c_2("evtTripTalkBbCmntDpthList")
        var evtTripTalkBbCmntDpthList: List<EvtTripTalkBbCmntList>? = null
    }

}
