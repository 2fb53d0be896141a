/*
 * Wraps a paged comment response. The top-level object holds one result DTO that carries paging
 * info, the process result and two lists sharing the comment record type.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.comment

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.main.PagingInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EvtTripTalkReppleListData {

    @Expose
    @SerializedName("evtTripTalkListRsltResDTO")
    var evtTripTalkListRsltResDTO: EvtTripTalkListRsltResDTO? = null

    inner class EvtTripTalkListRsltResDTO {
        @Expose
        @SerializedName("pagingInfo")
        var pagingInfo: PagingInfo? = null

        @Expose
        @SerializedName("procRslt")
        var procRslt: ProcRslt? = null
            /**
             * Gson fills this through reflection, while the private setter stops other code from
             * replacing it.
             */
            private set

        @Expose
        @SerializedName("evtTripTalkBbCmntList")
        private var evtTripTalkBbCmntList: List<EvtTripTalkBbCmntList>? = null

        @Expose
        @SerializedName("evtTripTalkBbCmntDpthList")
        var evtTripTalkBbCmntDpthList: List<EvtTripTalkBbCmntList>? = null
    }

}
