package com.renlavel.lottedutyfree.main.ranking.data

import com.google.gson.annotations.SerializedName

/**
 * 추천 theme code data class
 */
data class RecomTemaCode(
    @SerializedName("comCdTrns")
    val comCdTrns: String = "",
    @SerializedName("comGrpCd")
    val comGrpCd: String = "",
    @SerializedName("cdDesc")
    val cdDesc: String = "",
    @SerializedName("dtlAplyStrtDtime")
    val dtlAplyStrtDtime: String = "",
    @SerializedName("comCd")
    val comCd: String = "",
    @SerializedName("comGrpCdTrns")
    val comGrpCdTrns: String = "",
    var selected: Boolean = false,
    var itemWidth: Int = 0
)
