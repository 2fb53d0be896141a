/*
 * Success callback that publishes the review keyword response unchanged to the view model's
 * reviewKeywords.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.home.data.ReviewKeywordRecommData

/**
 * 리뷰 키워드
 */
internal class ReviewKeywordSuccessHandler(
    private val viewModel: PanViewModel2,
) : (ReviewKeywordRecommData) -> Unit {
    override fun invoke(item: ReviewKeywordRecommData) {
        viewModel.reviewKeywords.setValue(item)
    }
}
