/*
 * Adapts an Int function to the activity, so each call forwards the index unchanged to
 * onIndicatorSelected.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

internal class IndicatorSelectedFunctionRef(
    private val activity: MainViewPagerActivity
) : (Int) -> Unit {
    fun handleIndicatorSelected(index: Int) {
        activity.onIndicatorSelected(index)
    }

    override fun invoke(p1: Int) {
        handleIndicatorSelected(p1)
    }

}
