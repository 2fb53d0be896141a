/*
 * Pairs one CategoryPrdasRanking with its Paging info, read by Gson from the categoryPrdasRanking
 * and pagingInfo keys.
 */
package com.renlavel.lottedutyfree.main.ranking.data

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging
import com.google.gson.annotations.SerializedName

/**
 * Both fields start as fresh default instances, so neither is null when the payload omits its key.
 */
data class RankingReview(
    @SerializedName("categoryPrdasRanking")
    var categoryPrdasRanking: CategoryPrdasRanking = CategoryPrdasRanking(),
    @SerializedName("pagingInfo")
    var pagingInfo: Paging = Paging()

)
