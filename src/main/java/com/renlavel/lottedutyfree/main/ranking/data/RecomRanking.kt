package com.renlavel.lottedutyfree.main.ranking.data

import p7.c_2

/**
 * Defaults to an empty list, so a no-argument instance holds no entries rather than null.
 */
data class RecomRanking(
    @c_2("recomBestList")
    var recomBestList: List<RecomBestList> = arrayListOf()
)
