package com.renlavel.lottedutyfree.triptalk.data.dto.write

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.main.CommonProcRslt

import json.ExposedField
import json.JsonFieldName

data class EvtTripTalkListRsltResDto (

    @field:JsonFieldName(value = "evtTripTalkListRsltResDTO")
    var evtTripTalkListRsltResDTO: EvtTripTalkMainListNewRsltDTO? = null,
) {

    class EvtTripTalkMainListNewRsltDTO {

        @ExposedField
        @JsonFieldName("evtOfferGiveResultList")
        var evtOfferGiveResultList: ArrayList<CommonProcRslt.EvtOfferGiveResultList>? = null

        @JsonFieldName("procRslt")
        var procRslt: ProcRslt? = null

    }
}
