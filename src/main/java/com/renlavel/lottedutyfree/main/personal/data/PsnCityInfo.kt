package com.renlavel.lottedutyfree.main.personal.data

import json.JsonKey

/**
 * Every field defaults to an empty string, so a missing key gives "" rather than null.
 */
data class PsnCityInfo(
    @JsonKey("dsnArvlCityNm") val dsnArvlCityNm: String = "",
    @JsonKey("departRegYn")   val departRegYn: String = "",
    @JsonKey("mainTitle")     val mainTitle: String = "",
    @JsonKey("subTitle")      val subTitle: String = ""
)
