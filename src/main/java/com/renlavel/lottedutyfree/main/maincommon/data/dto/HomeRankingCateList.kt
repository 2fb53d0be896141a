package com.renlavel.lottedutyfree.main.maincommon.data.dto

import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem
import p7.c_2

/**
 * bestCatCdList has no default, so every construction must pass it.
 */
data class HomeRankingCateList (
    @c_2("bestCatList")
    var bestCatList: List<BestCatItem> = arrayListOf(),
    @c_2("bestCatCdList")
    var bestCatCdList: List<String>
)
