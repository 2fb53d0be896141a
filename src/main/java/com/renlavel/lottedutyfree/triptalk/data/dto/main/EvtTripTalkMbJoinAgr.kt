package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable
import json.ExposedField
import json.JsonFieldName

/**
 * This is Serializable, so any field added here must be serializable too.
 */
data class EvtTripTalkMbJoinAgr(
    @ExposedField
    @JsonFieldName("clseAgrYn")
    var clseAgrYn: String? = null,
) : Serializable
