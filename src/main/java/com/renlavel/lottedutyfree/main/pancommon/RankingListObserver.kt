package com.renlavel.lottedutyfree.main.pancommon

/**
 * Forwards the ranking item list unchanged to PanCommonFragment.observeRankingListItem.
 */
private class RankingListObserver(private val receiver: PanCommonFragment) {
    fun dispatchRankingList(items: List<*>) {
        receiver.observeRankingListItem(items)
    }
}
