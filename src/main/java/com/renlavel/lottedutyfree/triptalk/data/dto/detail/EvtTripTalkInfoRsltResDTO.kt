package com.renlavel.lottedutyfree.triptalk.data.dto.detail

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.main.EvtTripTalkBbList

import q7.a_2
import q7.c_2

/**
 * 트립톡 info-DTO
 **/
data class EvtTripTalkInfoRsltResDTO (
    @field:a_2
    @field:c_2(value = "evtTripTalkBbInfo")
    var evtTripTalkBbInfo: EvtTripTalkBbList? = null,

    @field:a_2
    @field:c_2(value = "procRslt")
    var procRslt: ProcRslt? = null
)
