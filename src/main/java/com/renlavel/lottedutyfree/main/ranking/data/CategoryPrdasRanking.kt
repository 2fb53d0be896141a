package com.renlavel.lottedutyfree.main.ranking.data

import p7.c_2

/**
 * Both fields default to empty, so a no-argument instance holds no rankings.
 */
data class CategoryPrdasRanking(
    @c_2("dispShopNo")
    val dispShopNo: String = "",
    @c_2("prdRankingList")
    var prdRankingList: List<PrdRankingList> = ArrayList()
)
