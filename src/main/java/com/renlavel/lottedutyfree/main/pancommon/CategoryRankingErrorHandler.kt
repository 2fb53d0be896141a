/*
 * On a category ranking failure, turns rankingReviewLoading off and logs the throwable.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog

class CategoryRankingErrorHandler(private val viewModel: PanViewModel2) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable): Unit {
        viewModel.rankingReviewLoading.value = false
        AppLog.logError("","",throwable)
    }
}
