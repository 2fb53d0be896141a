/*
 * Accepts a Trending and a RankingTrendMain and ignores both, returning Unit, wherever a
 * two-argument callback of these types is required.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.ranking.data.RankingTrendMain
import com.renlavel.lottedutyfree.main.ranking.data.Trending

@Suppress("UNUSED_PARAMETER")
internal object TrendingNoOpHandler : (Trending, RankingTrendMain) -> Unit {
    override fun invoke(trending: Trending, trendingMain: RankingTrendMain) = Unit
}
