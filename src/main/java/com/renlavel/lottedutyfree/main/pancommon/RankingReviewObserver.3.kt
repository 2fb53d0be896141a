package com.renlavel.lottedutyfree.main.pancommon

/**
 * Element type is unchecked here; the list goes straight to observeRankingReviewMoreItems.
 */
internal class RankingReviewObserver(private val receiver: PanCommonFragment) : (List<*>) -> Unit {
    override fun invoke(arg: List<*>) {
        receiver.observeRankingReviewMoreItems(arg)
    }
}
