/*
 * Extension functions that scroll a horizontal RecyclerView so an item sits centered or at a
 * computed offset, and that set the overscroll mode from the vertical scroll limits.
 * scrollToPositionInParent falls back to scrollToItemCenter when the child width is zero.
 */
package app.bundle

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.scrollToItemCenter(position: Int, animate: Boolean) {
    if (position == 0 && !animate) {
        scrollToPosition(0)
    }

    // A null or empty adapter counts as one item, which avoids division by zero. The item width
    // assumes that every item is the same width.
    val itemCount = adapter?.itemCount?.takeIf { it != 0 } ?: 1
    val itemWidth = computeHorizontalScrollRange() / itemCount
    // Example: a range of 1000 with 10 items gives itemWidth 100. Position 3 with an extent of 400
    // then gives 50 + 300 - 200 = 150.
    val destOffset = ((itemWidth / 2) + (itemWidth * (position))) - (computeHorizontalScrollExtent() / 2)
    val diff = destOffset - computeHorizontalScrollOffset()

    if (animate) {
        smoothScrollBy(diff, 0)
    } else {
        scrollBy(diff, 0)
    }
}

fun RecyclerView.scrollToPositionCentered(position: Int, itemWidth: Int) {
    val layoutManager = this.layoutManager as LinearLayoutManager

    val recyclerViewWidth = this.width
    val pivotX = recyclerViewWidth / 2
    val childXShift = pivotX - itemWidth / 2

    layoutManager.scrollToPositionWithOffset(position, -this.paddingLeft + childXShift)
}

fun RecyclerView.scrollToPositionInParent(position: Int, parentWidth: Int, childWidth: Int) {
    if (childWidth == 0) {
        this.scrollToItemCenter(position, false)
    } else {
        val layoutManager = this.layoutManager as LinearLayoutManager
        val marginLayoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
        layoutManager.scrollToPositionWithOffset(
            position,
            (parentWidth - childWidth - ((marginLayoutParams?.leftMargin ?: 0) + paddingLeft)) / 2
        )
    }
}

fun RecyclerView.updateOverScrollMode() {
    when {
        !canScrollVertically(-1) -> {
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // This branch is reached only when the list can scroll up but not down.
        !canScrollVertically(1) -> {
            overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        }
    }
}
