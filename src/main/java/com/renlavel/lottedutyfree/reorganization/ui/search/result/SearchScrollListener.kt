/*
 * Turns scroll and fling callbacks from CombinedScrollListenerBase into UI changes: it shows or
 * hides the bottom action bar and the floating container, and moves an optional target view along
 * with the content. Flinging up hides the bar, while flinging down or reaching the bottom shows
 * it. setScrollTarget may be called at any time to choose the view that onScroll moves.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.result

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.renlavel.lottedutyfree.common.views.CombinedScrollListenerBase
import com.renlavel.lottedutyfree.corner.OffsetViewAnimator
import com.renlavel.lottedutyfree.reorganization.common.view.ActionBarView

class SearchScrollListener(private val bottomActionBar: ActionBarView, private val fabLayout: OffsetViewAnimator) : CombinedScrollListenerBase() {

    companion object {
        val TAG: String = SearchScrollListener::class.java.simpleName
    }

    override fun hitTop() {

    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

    }

    override fun flingUp() {
        bottomActionBar.hide()
    }

    override fun flingDown() {
        bottomActionBar.show()
    }

    override fun hitBottom() {
        bottomActionBar.show()
    }

    private var scrollOffset: Int = 0
    private val scrollThreshold: Int = 40
    private var targetView: View? = null
    private var targetY: Float = 0f

    fun setScrollTarget(v: View?, y: Float) {
        targetView = v
        targetY = y
    }

    override fun onScroll(delta: Int) {
        // scrollOffset adds up every delta and is never reset here, so the container appears once
        // the running total passes 130; deltas of 100 then 40 give 140.
        scrollOffset += delta
        if (scrollOffset > 130) {
            fabLayout.showContainer()
        } else {
            fabLayout.hideContainer()
        }
        // Only a single step larger than 40 in either direction changes the bar; smaller steps
        // leave it as it is.
        if (delta > scrollThreshold) {
            bottomActionBar.hide()
        }
        if (delta < -scrollThreshold) {
            bottomActionBar.show()
        }

        if ((targetView?.isShown) == true) {
            // The view moves opposite to the scroll so it follows the content: targetY 500 and
            // delta 20 give 480. targetY changes only while the view is shown.
            targetY += -delta
            targetView?.y = targetY
        }

    }

}
