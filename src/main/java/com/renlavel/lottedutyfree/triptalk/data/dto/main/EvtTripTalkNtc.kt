package com.renlavel.lottedutyfree.triptalk.data.dto.main

import q7.a_2
import q7.c_2
import java.io.Serializable

/**
 * Both fields are non-null Strings, so the whole object stays Serializable.
 */
data class EvtTripTalkNtc(
    @field:a_2
    @field:c_2("recentRegCmntYn")
    var recentRegCmntYn: String,
    @field:a_2
    @field:c_2("recentRegRecommYn")
    var recentRegRecommYn: String
): Serializable
