/*
 * Supplies a best-item callback that ignores both its BestData and RankingBestListItem arguments
 * and returns Unit.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore

import com.renlavel.lottedutyfree.reorganization.common.data.ranking.BestData
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.RankingBestListItem

/**
 * Best item handler that does nothing
 */
internal object BestItemHandler : (BestData, RankingBestListItem) -> Unit {
    override fun invoke(bestData: BestData, item: RankingBestListItem) = Unit

}
