/*
 * Hides or shows the bottom action bar and the top FAB layout in response to scroll callbacks from
 * CombinedScrollListenerBase, and moves an optional popup view along with the content. Large
 * downward steps and upward flings hide both bars. Large upward steps, downward flings and
 * reaching the bottom show them. The popup moves only after setPopupWindow has supplied it with a
 * starting y.
 */
package com.renlavel.lottedutyfree.common.views

import android.view.View
import com.google.android.material.appbar.AppBarLayout

class CommonActionBarScrollBehavior(
    private val bottomActionBar: ActionBarView,
    private val fabLayout: TopFabLayout
) : CombinedScrollListenerBase() {
    /**
     * Per-callback dy, in pixels, beyond which the bars react. With it, dy 50 hides both bars, dy
     * -50 shows both, and dy 20 leaves them as they are.
     */
    private val SCROLL_SPEED_THRESHOLD = 40
    private var scrollPositionY: Int = 0
    private var appbarOffsetY = 0f
    private var popupView: View? = null
    private var realPopupViewY: Float = 0f

    override fun hitTop() {
        fabLayout.hide()
    }

    override fun hitBottom() {
        bottomActionBar.show()
        fabLayout.show()
    }

    override fun onScroll(dy: Int) {
        scrollPositionY += dy

        if (dy > SCROLL_SPEED_THRESHOLD) {
            fabLayout.hide()
            bottomActionBar.hide()
        }

        if (dy < -SCROLL_SPEED_THRESHOLD) {
            fabLayout.show()
            bottomActionBar.show()
        }

        // Keep the popup moving along with the scrolled content
        popupView?.let { popup ->
            if (popup.isShown) {
                // The popup moves opposite to the scroll, so a stored y of 300 and dy 20 give 280.
                // The offset is only tracked while the popup is shown, so scrolling while it is
                // hidden is not counted.
                realPopupViewY += -dy
                popup.y = realPopupViewY
            }
        }
    }

    override fun flingUp() {
        bottomActionBar.hide()
        fabLayout.hide()
    }

    override fun flingDown() {
        bottomActionBar.show()
        fabLayout.show()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        appbarOffsetY = verticalOffset.toFloat()
    }

    /**
     * Pass the popup's current y here, because onScroll offsets from this stored value and does
     * not read popup.y.
     */
    fun setPopupWindow(popupView: View?, realPopupViewY: Float) {
        this.popupView = popupView
        this.realPopupViewY = realPopupViewY
    }

    companion object {
        private val TAG = CommonActionBarScrollBehavior::class.java.simpleName
    }
}
