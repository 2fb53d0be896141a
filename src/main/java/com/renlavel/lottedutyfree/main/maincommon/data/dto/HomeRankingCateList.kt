/*
 * Holds two Gson-mapped lists for home ranking: best-category items and category code strings;
 * only the item list defaults to empty.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto

import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem
import com.google.gson.annotations.SerializedName

data class HomeRankingCateList (
    @SerializedName("bestCatList")
    var bestCatList: List<BestCatItem> = arrayListOf(),
    @SerializedName("bestCatCdList")
    var bestCatCdList: List<String>
)
