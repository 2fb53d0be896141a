package data.json

import android.content.Context
import android.view.View
import android.view.ViewConfiguration
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase
import com.renlavel.lottedutyfree.common.views.CombinedScrollListenerBase
import com.renlavel.lottedutyfree.common.views.TopFabLayout

/**
 * Scroll behaviour of the product detail list: the bottom action bar hides while the list moves
 * down and shows again when it moves up, is flung up or reaches the end, and an overlay anchored
 * to a list row (a popup in contentFrame) moves along with the rows. Attach getScrollDelegator()
 * and getFlingDelegator() to the list.
 */
class OptionLayer(
    context: Context,
    private val actionBar: ActionBarLayoutBase,
    private val fabLayout: TopFabLayout
) : CombinedScrollListenerBase() {

    /** A single scroll step must move further than this (the touch slop) to toggle the bar. */
    private val scrollThreshold: Int = ViewConfiguration.get(context).scaledTouchSlop

    private var scrollOffset = 0
    private var overlayView: View? = null

    /**
     * The overlay that follows the rows; null when the overlay is closed.
     */
    fun setOverlayView(view: View?) {
        overlayView = view
    }

    /**
     * Called after the list jumps to its top: the tracked offset starts again from 0 and the
     * action bar is shown.
     */
    fun resetPosition() {
        scrollOffset = 0
        actionBar.show()
    }

    override fun hitTop() {
        fabLayout.hitTop()
    }

    override fun hitBottom() {
        actionBar.show()
        fabLayout.hitBottom()
    }

    override fun flingDown() {
        actionBar.show()
    }

    override fun flingUp() {
        actionBar.hide()
    }

    override fun onScroll(dy: Int) {
        scrollOffset += dy
        if (dy > scrollThreshold) {
            actionBar.hide()
        }
        if (dy < -scrollThreshold) {
            actionBar.show()
        }
        // The overlay keeps its place over its row: a scroll of 30 moves it 30 up.
        val view = overlayView
        if (view != null && view.isShown) {
            view.y = view.y - dy
        }
    }
}
