package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import serialization.JsonFieldName

/**
 * Every field defaults to an empty string, so an instance can be built with no arguments.
 */
data class PrdasRankingList(

    @JsonFieldName("prdasRegNo")
    val prdasRegNo: String = "",
    @JsonFieldName("prdasExpPrioRnk")
    val prdasExpPrioRnk: String = "",
    @JsonFieldName("prdasCont")
    val prdasCont: String = "",
    @JsonFieldName("prdasScrCd")
    val prdasScrCd: String = "",
    @JsonFieldName("mskLoginId")
    val mskLoginId: String = "",
    @JsonFieldName("mbrNicknm")
    val mbrNicknm: String = ""
)
