/*
 * Holds the home ranking category response, whose two lists Gson fills from the bestCatList and
 * bestCatCdList JSON keys.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.google.gson.annotations.SerializedName

data class HomeRankingCateList(
    @SerializedName("bestCatList")
    var bestCatList: MutableList<BestCatItem> = mutableListOf(),
    @SerializedName("bestCatCdList")
    var bestCatCdList: List<String>
)
