package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import q7.c_2

/**
 * bestCatCdList has no default, unlike bestCatList, so every construction must supply it.
 */
data class HomeRankingCateList(
    @c_2("bestCatList")
    var bestCatList: MutableList<BestCatItem> = mutableListOf(),
    @c_2("bestCatCdList")
    var bestCatCdList: List<String>
)
