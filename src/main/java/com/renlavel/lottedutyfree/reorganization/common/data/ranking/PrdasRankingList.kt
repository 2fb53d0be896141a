/*
 * Holds one review entry nested in a ranked product. Gson fills it from the named JSON keys, and
 * every field is a String that defaults to empty.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.google.gson.annotations.SerializedName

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
    @SerializedName("mbrNicknm")
    val mbrNicknm: String = ""
)
