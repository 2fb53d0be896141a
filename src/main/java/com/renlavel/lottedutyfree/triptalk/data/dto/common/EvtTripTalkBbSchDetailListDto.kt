/*
 * Holds a paged search-detail result whose parts all start non-null, so a response missing a key
 * still yields empty paging, result and list objects. An explicit JSON null can still override
 * them.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.common

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.account.EventTripTalkMyActivityList
import com.renlavel.lottedutyfree.triptalk.data.dto.main.PagingInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvtTripTalkBbSchDetailListDto(
        var evtTripTalkListRsltResDTO: EvtTripTalkListRsltResDTO = EvtTripTalkListRsltResDTO()) {

    class EvtTripTalkListRsltResDTO {
        @Expose
        @SerializedName("pagingInfo")
        var pagingInfo: PagingInfo = PagingInfo()

        @Expose
        @SerializedName("procRslt")
        var procRslt: ProcRslt = ProcRslt()

        /**
         * The property name differs from its JSON key, and only this annotation ties them
         * together.
         */
        @Expose
        @SerializedName("evtTripTalkBbSchDetailList")
        var eventTripTalkMyActivityList: List<EventTripTalkMyActivityList> = ArrayList()
    }
}
