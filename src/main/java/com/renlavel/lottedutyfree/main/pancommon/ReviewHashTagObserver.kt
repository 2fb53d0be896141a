package com.renlavel.lottedutyfree.main.pancommon

/**
 * Passes each untyped List to observeReviewHashTagList on the fragment; element types are not
 * checked here.
 */
internal class ReviewHashTagObserver(private val fragment: PanCommonFragment) : (List<*>) -> Unit {
    override fun invoke(tags: List<*>) = fragment.observeReviewHashTagList(tags)
}
