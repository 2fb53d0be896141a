package com.renlavel.lottedutyfree.triptalk.data.dto.detail

import q7.a_2
import q7.c_2

/**
 * Every parameter has a default, so this class can be built with no arguments.
 */
data class EvtTripTalkInfoRsltResData (
    @field:a_2
    @field:c_2(value = "evtTripTalkInfoRsltResDTO")
    val evtTripTalkInfoRsltResDTO: EvtTripTalkInfoRsltResDTO? = null
)
