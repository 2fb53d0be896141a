/*
 * Gson-mapped ranking data: a display shop number and its product ranking list, both empty by
 * default.
 */
package com.renlavel.lottedutyfree.main.ranking.data

import com.google.gson.annotations.SerializedName

data class CategoryPrdasRanking(
    @SerializedName("dispShopNo")
    val dispShopNo: String = "",
    @SerializedName("prdRankingList")
    var prdRankingList: List<PrdRankingList> = ArrayList()
)
