/*
 * Shows or hides a bottom ActionBarView and a TopFabLayout in response to the scroll callbacks of
 * CombinedScrollListenerBase. Flinging up hides both, while flinging down or reaching the bottom
 * shows both, and reaching the top hides only the fab. onScroll also hides or shows the bar alone
 * when a single delta passes the threshold.
 */
package app.history.model

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.renlavel.lottedutyfree.common.views.ActionBarView
import com.renlavel.lottedutyfree.common.views.CombinedScrollListenerBase
import com.renlavel.lottedutyfree.common.views.TopFabLayout

class BottomBarScrollListener(private val bottomActionBar: ActionBarView, private val fabLayout: TopFabLayout) : CombinedScrollListenerBase() {
    companion object {
        private val TAG = BottomBarScrollListener::class.java.simpleName
    }
    private var scrollOffset: Int = 0

    /**
     * A single onScroll delta must pass this value in either direction to change the bar. A delta
     * of 41 hides it, -41 shows it, and anything from -40 to 40 leaves it unchanged.
     */
    private val scrollThreshold = 40
    private var anchorView: View? = null
    private var verticalOffset = 0f
    private var translationY = 0f

    override fun hitTop() {
        fabLayout.hide()
    }

    override fun hitBottom() {
        bottomActionBar.show()
        fabLayout.show()
    }

    override fun flingDown() {
        bottomActionBar.show()
        fabLayout.show()
    }

    override fun flingUp() {
        bottomActionBar.hide()
        fabLayout.hide()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        this.verticalOffset = verticalOffset.toFloat()
    }

    override fun onScroll(scrollY: Int) {
        this.scrollOffset += scrollY
        if (scrollY > scrollThreshold) {
            bottomActionBar.hide()
        }
        if (scrollY < -scrollThreshold) {
            bottomActionBar.show()
        }
        if (anchorView?.isShown == true) {
            translationY += -scrollY
            anchorView!!.y = translationY
        }
    }

}
