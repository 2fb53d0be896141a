/*
 * Applies a freshly loaded ranking review. It clears loading, removes non-item entries from the
 * corner item list, and inserts the category ranking page at the category index if one is found.
 * It then publishes the review and caches it in DataManager. Two further methods forward results
 * to the fragment.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.ranking.data.RankingReview
import app.data.DataManager
import app.lorvorio.CornerItem

class RankingReviewObserver(private val viewModel: PanViewModel2, private val receiver: PanCommonFragment) : (RankingReview) -> Unit {
    override fun invoke(rankingReview: RankingReview) {
        onRankingReviewLoaded(rankingReview)
    }

    fun onRankingReviewLoaded(rankingReview: RankingReview): Unit {
        viewModel.rankingReviewLoading.value = false
        // Removing non-item entries first means the index lookup below runs on the cleaned list.
        CornerItem.removeNonItemEntries(PanViewModel2.cornerItemOf(viewModel).itemList)
        val categoryIndex = PanViewModel2.findCategoryIndex(viewModel, PanViewModel2.cornerItemOf(viewModel).itemList)
        // An index of -1 means no category entry, so no page is inserted but the review is still
        // published and cached.
        if (categoryIndex > -1) {
            CornerItem.insertPage(
                categoryIndex,
                PanViewModel2.cornerItemOf(viewModel).itemList,
                rankingReview.categoryPrdasRanking?.prdRankingList,
                rankingReview.pagingInfo
            )
        }
        viewModel.rankingReview.value = rankingReview
        DataManager.rankingReview = rankingReview
    }

    /**
     * Hands the review to the fragment's item observer; it does not touch the view model.
     */
    fun dispatchRankingReview(review: RankingReview) {
        receiver.observeRankingReviewItems(review)
    }

    /**
     * This overload takes a plain list rather than a RankingReview and forwards it to the
     * fragment's more-items observer.
     */
    fun invoke(arg: List<*>) {
        receiver.observeRankingReviewMoreItems(arg)
    }
}
