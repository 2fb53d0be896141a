package com.renlavel.lottedutyfree.main.personal.data

import json.JsonKey

/**
 * The gap is kept as a String, and it is empty when the key is absent.
 */
data class PsnDepartBeforeInfo(
    @JsonKey("dprtGap") val dprtGap: String = ""
)
