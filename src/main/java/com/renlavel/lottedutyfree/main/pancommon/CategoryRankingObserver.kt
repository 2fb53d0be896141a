/*
 * Handles one more page of category ranking data. It clears the ranking loading flag and inserts
 * the new products into the view model's corner item list. It then publishes that page as
 * categoryPrdList and stores a merged copy of the cached and new pages in DataManager.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.ranking.data.PrdRankingList
import com.renlavel.lottedutyfree.main.ranking.data.RankingReview
import app.data.DataManager
import app.lorvorio.CornerItem

class CategoryRankingObserver(private val viewModel: PanViewModel2) : (RankingReview) -> Unit {
    override fun invoke(rankingReview: RankingReview) {
        onCategoryRankingLoaded(rankingReview)
    }

    fun onCategoryRankingLoaded(rankingReview: RankingReview): Unit {
        viewModel.rankingReviewLoading.value = false
        // The insert index is the last position of the current list, e.g. 4 for a list of five
        // entries.
        CornerItem.insertPage(
            PanViewModel2.cornerItemOf(viewModel).itemList.size - 1,
            PanViewModel2.cornerItemOf(viewModel).itemList,
            rankingReview.categoryPrdasRanking?.prdRankingList,
            rankingReview.pagingInfo
        )
        viewModel.categoryPrdList.value = rankingReview.categoryPrdasRanking.prdRankingList
        // Cache the already loaded pages together with the new one
        val mergeReivew = RankingReview()
        // The merged entry keeps the newest page's paging info; products are the cached ones
        // first, then the new page, so a first load with no cache holds only the new page.
        mergeReivew.pagingInfo = rankingReview.pagingInfo
        mergeReivew.categoryPrdasRanking.prdRankingList =
            mutableListOf<PrdRankingList>().apply {
                DataManager.rankingReview?.categoryPrdasRanking?.prdRankingList?.let { addAll(it) }
                addAll(rankingReview.categoryPrdasRanking.prdRankingList)
            }
        DataManager.rankingReview = mergeReivew
    }
}
