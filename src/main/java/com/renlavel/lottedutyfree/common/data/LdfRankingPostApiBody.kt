package com.renlavel.lottedutyfree.common.data

import json.JsonKey

/**
 * srchCnt is a val, fixed once built, and is sent as the string "10" by default.
 */
data class LdfRankingPostApiBody(
    @JsonKey("srchDispShopNo")
    var srchDispShopNo: String = "",
    @JsonKey("srchCnt")
    val srchCnt: String = "10"
)
