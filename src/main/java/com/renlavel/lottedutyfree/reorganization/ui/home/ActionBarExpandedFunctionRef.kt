/*
 * Adapts a one-argument Boolean function to the activity, so each call with true or false goes
 * straight to setActionBarExpanded.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

internal class ActionBarExpandedFunctionRef(
    private val activity: MainViewPagerActivity
) : (Boolean) -> Unit {
    fun handleActionBarExpanded(expanded: Boolean) {
        activity.setActionBarExpanded(expanded)
    }

    override fun invoke(p1: Boolean) {
        handleActionBarExpanded(p1)
    }

}
