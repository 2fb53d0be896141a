package com.renlavel.lottedutyfree.common

import com.renlavel.lottedutyfree.common.views.ActionBarView
import com.renlavel.lottedutyfree.common.views.CombinedScrollListenerBase

/**
 * Scroll behaviour of the 'more' lists: the bottom action bar and the top button hide while the
 * list moves down and show again when it moves up, is flung down or reaches its end; at the top
 * the top button goes. Attach getScrollDelegator() and getFlingDelegator() to the list.
 */
class ActionBarController(
    private val actionBar: ActionBarView,
    private val fabLayout: TopFabLayout
) : CombinedScrollListenerBase() {
    private val scrollThreshold = 40

    override fun hitTop() {
        fabLayout.hitTop()
    }

    override fun hitBottom() {
        actionBar.show()
        fabLayout.show()
    }

    override fun onScroll(dy: Int) {
        // A step of more than 40 px down hides both, one of more than 40 px up shows them.
        if (dy > scrollThreshold) {
            actionBar.hide()
            fabLayout.hide()
        }
        if (dy < -scrollThreshold) {
            actionBar.show()
            fabLayout.show()
        }
    }

    override fun flingUp() {
        actionBar.hide()
        fabLayout.hide()
    }

    override fun flingDown() {
        actionBar.show()
        fabLayout.show()
    }
}
