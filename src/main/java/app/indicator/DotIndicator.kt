/*
 * Fills a LinearLayout with dotCount dot views. Exactly one dot gets the selected drawable, chosen
 * by position modulo dotCount.
 */
package app.indicator

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.bundle.dpToPxTruncated
import app.res.DrawableRes2

class DotIndicator(
    private val context: Context,
    private val indicatorLayout: LinearLayout,
    private val dotCount: Int
) {

    /**
     * The dots must exist before highlighting, because highlightDot only walks the layout's
     * current children.
     */
    init {
        addDots()
        highlightDot(0)
    }

    /**
     * true selects dot 0 and false selects dot 1. With a single dot, 1 % 1 is 0, so both states
     * select the same dot.
     */
    fun setHighlightedState(selected: Boolean) {
        if (selected) {
            highlightDot(0)
        } else {
            highlightDot(1)
        }
    }

    private fun addDots() {
        // If the layout already has children, no dots are built, so they are never added twice.
        if (indicatorLayout.childCount > 0) return

        val size = dpToPxTruncated(8)
        val margin = dpToPxTruncated(3)

        val layoutParams = LinearLayout.LayoutParams(size, size).apply {
            setMargins(margin, 0, margin, 0)
        }

        repeat(dotCount) {
            val dot = View(context).apply {
                this.layoutParams = layoutParams
                setBackgroundResource(DrawableRes2.dotUnselected)
            }
            indicatorLayout.addView(dot)
        }
    }

    fun highlightDot(position: Int,last:Int = 0) {
        for (i in 0 until indicatorLayout.childCount) {
            val dot = indicatorLayout.getChildAt(i)
            // The position wraps around, e.g. with dotCount 3, position 4 selects child 1.
            if (i == position % dotCount) {
                dot.setBackgroundResource(DrawableRes2.dotSelected)
            } else {
                dot.setBackgroundResource(DrawableRes2.dotUnselected)
            }
        }
    }
}
