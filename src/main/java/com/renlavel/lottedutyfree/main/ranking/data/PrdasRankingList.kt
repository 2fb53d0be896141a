package com.renlavel.lottedutyfree.main.ranking.data

import p7.c_2

/**
 * Every field defaults to an empty string, so Kotlin also generates a no-argument constructor.
 */
data class PrdasRankingList(
    @c_2("prdasRegNo")
    val prdasRegNo: String = "",
    @c_2("prdasExpPrioRnk")
    val prdasExpPrioRnk: String = "",
    @c_2("prdasCont")
    val prdasCont: String = "",
    @c_2("prdasScrCd")
    val prdasScrCd: String = "",
    @c_2("mskLoginId")
    val mskLoginId: String = "",
)
