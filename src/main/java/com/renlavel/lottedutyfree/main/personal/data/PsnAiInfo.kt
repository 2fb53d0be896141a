package com.renlavel.lottedutyfree.main.personal.data

import json.JsonKey

/**
 * All fields default to empty, so it can be built without arguments.
 */
data class PsnAiInfo(
    //추천AI코드
    @JsonKey("psnRecommendAiTpCd")
    val psnRecommendAiTpCd: String = "",
    @JsonKey("noDataTitle1")
    val noDataTitle1: String = "",
    @JsonKey("noDataTitle2")
    val noDataTitle2: String = "",
    @JsonKey("noDataTitle3")
    val noDataTitle3: String = ""
)
