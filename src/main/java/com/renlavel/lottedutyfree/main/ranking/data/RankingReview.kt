package com.renlavel.lottedutyfree.main.ranking.data

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging
import p7.c_2

/**
 * Both fields default to fresh instances, so a no-argument constructor exists too.
 */
data class RankingReview(
    @c_2("categoryPrdasRanking")
    var categoryPrdasRanking: CategoryPrdasRanking = CategoryPrdasRanking(),
    @c_2("pagingInfo")
    var pagingInfo: Paging = Paging()

)
