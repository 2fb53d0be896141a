package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import json.ExposedField
import json.JsonFieldName

/**
 * The property procRslt is bound to the JSON key "proRslt". Renaming the key would leave it
 * unfilled.
 */
data class EvtTripTalkList (
    @JsonFieldName("evtTripTalkBbList")
    val evtTripTalkBbList: ArrayList<EvtTripTalkBbList>? = null,

    @JsonFieldName("proRslt")
    val procRslt : ProcRslt? = null,

    @ExposedField
    @JsonFieldName("evtTripTalkListRsltResDTO")
    val evtTripTalkDtoList: EvtTripTalkListRsltResDTO? = null,
)
