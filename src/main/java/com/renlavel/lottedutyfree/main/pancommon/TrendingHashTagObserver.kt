package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.ranking.data.RankingTrendMain

/**
 * Forwards each RankingTrendMain unchanged to PanCommonFragment.observeTrendingHashTagData and
 * keeps no state beyond that fragment.
 */
private class TrendingHashTagObserver(private val receiver: PanCommonFragment) {
    fun dispatchTrendingHashTag(trend: RankingTrendMain) {
        receiver.observeTrendingHashTagData(trend)
    }
}
