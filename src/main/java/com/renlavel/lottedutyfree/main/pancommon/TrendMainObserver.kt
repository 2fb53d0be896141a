/*
 * Merges the best-category list captured at construction into a loaded RankingTrendMain, binds it
 * to the view model, and then publishes it as trendMain.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.maincommon.data.dto.HomeRankingCateList
import com.renlavel.lottedutyfree.main.ranking.data.RankingTrendMain

class TrendMainObserver(
    private val list: HomeRankingCateList,
    private val viewModel: PanViewModel2,
) : (RankingTrendMain) -> Unit {
    override fun invoke(rankingTrendMain: RankingTrendMain) {
        onTrendMainLoaded(rankingTrendMain)
    }

    fun onTrendMainLoaded(rankingTrendMain: RankingTrendMain): Unit {
        // A new ArrayList holds the captured categories, so later changes to this list don't reach
        // the source list object.
        rankingTrendMain.bestCatList = ArrayList(list.bestCatList)
        PanViewModel2.bindTrendMain(viewModel, rankingTrendMain)
        viewModel.trendMain.value = rankingTrendMain
    }
}
