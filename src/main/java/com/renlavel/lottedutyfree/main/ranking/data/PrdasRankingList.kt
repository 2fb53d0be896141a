/*
 * Holds one entry that Gson reads from JSON, with each key bound by @SerializedName to a String
 * field of the same name.
 */
package com.renlavel.lottedutyfree.main.ranking.data

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so a key missing from the payload reads as empty.
 */
data class PrdasRankingList(
    @SerializedName("prdasRegNo")
    val prdasRegNo: String = "",
    @SerializedName("prdasExpPrioRnk")
    val prdasExpPrioRnk: String = "",
    @SerializedName("prdasCont")
    val prdasCont: String = "",
    @SerializedName("prdasScrCd")
    val prdasScrCd: String = "",
    @SerializedName("mskLoginId")
    val mskLoginId: String = "",
)
