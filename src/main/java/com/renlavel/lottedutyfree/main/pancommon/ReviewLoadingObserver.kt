package com.renlavel.lottedutyfree.main.pancommon

/**
 * Forwards each loading flag unchanged to the fragment's observeReviewInLoading and returns that
 * call's result.
 */
internal class ReviewLoadingObserver(private val fragment: PanCommonFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) = fragment.observeReviewInLoading(isLoading)
}
