package com.renlavel.lottedutyfree.triptalk.data.dto.main

import q7.a_2
import q7.c_2
import java.io.Serializable

/**
 * Not a data class, so equals and hashCode compare identity, not field values.
 */
class EvtTripTalkPlrtyPlcSumList(
    @field:a_2
    @field:c_2("trtPlcNm")
    var trtPlcNm: String,
    @field:a_2
    @field:c_2("trtPlcNmDtl")
    var trtPlcNmDtl: String,
): Serializable
