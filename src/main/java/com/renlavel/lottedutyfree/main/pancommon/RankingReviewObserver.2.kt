package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.ranking.data.RankingReview

private class RankingReviewObserver(private val receiver: PanCommonFragment) {
    /**
     * Forwards ranking review data unchanged to the fragment's observeRankingReviewItems handler.
     */
    fun dispatchRankingReview(review: RankingReview) {
        receiver.observeRankingReviewItems(review)
    }
}
