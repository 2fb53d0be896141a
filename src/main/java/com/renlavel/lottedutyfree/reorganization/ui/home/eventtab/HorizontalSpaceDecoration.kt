package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal list, in pixels: [space] before every item but the first, and [edge]
 * before the first and after the last item. In a right-to-left layout the sides are swapped.
 */
class HorizontalSpaceDecoration(
    private val space: Int,
    private val edge: Int,
    context: Context
) : RecyclerView.ItemDecoration() {
    private val rtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val start = if (position == 0) edge else space
        val end = if (position == last) edge else 0
        if (rtl) outRect.set(end, 0, start, 0) else outRect.set(start, 0, end, 0)
    }
}
