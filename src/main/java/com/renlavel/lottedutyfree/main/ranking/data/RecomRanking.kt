/*
 * Wraps the RecomBestList entries that Gson reads from the recomBestList key.
 */
package com.renlavel.lottedutyfree.main.ranking.data

import com.google.gson.annotations.SerializedName

data class RecomRanking(
    @SerializedName("recomBestList")
    var recomBestList: List<RecomBestList> = arrayListOf()
)
