/*
 * On a ranking review failure, turns rankingReviewLoading off, resets the category ranking state
 * and logs the throwable.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog

class RankingReviewErrorHandler(private val viewModel: PanViewModel2) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable): Unit {
        viewModel.rankingReviewLoading.value = false
        viewModel.resetCategoryRanking()
        AppLog.logError("","",throwable)
    }
}
