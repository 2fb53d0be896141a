package com.renlavel.lottedutyfree.main.ranking.data

import p7.c_2

/**
 * 추천 theme code data class
 */
data class RecomTemaCode(
    @c_2("comCdTrns")
    val comCdTrns: String = "",
    @c_2("comGrpCd")
    val comGrpCd: String = "",
    @c_2("cdDesc")
    val cdDesc: String = "",
    @c_2("dtlAplyStrtDtime")
    val dtlAplyStrtDtime: String = "",
    @c_2("comCd")
    val comCd: String = "",
    @c_2("comGrpCdTrns")
    val comGrpCdTrns: String = "",
    var selected: Boolean = false,
    var itemWidth: Int = 0
)
