package com.renlavel.lottedutyfree.main.personal.data

import json.JsonKey

/**
 * Each field defaults to empty. ntcExpYn stays writable after creation.
 */
data class MotionInfo (
    @JsonKey("ntcTpCd")
    val ntcTpCd: String = "",
    @JsonKey("ntcExpYn")
    var ntcExpYn: String = "",
    @JsonKey("motionTitle")
    val motionTitle: String = ""
)
