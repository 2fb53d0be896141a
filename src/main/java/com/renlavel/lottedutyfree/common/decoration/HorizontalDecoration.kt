package com.renlavel.lottedutyfree.common.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal list, in pixels: [space] between neighbouring items, [startPadding] before the
 * first item and [endPadding] after the last one.
 */
class HorizontalDecoration @JvmOverloads constructor(
    private val space: Int,
    private val startPadding: Int = 0,
    private val endPadding: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        outRect.left = if (position == 0) startPadding else 0
        outRect.right = if (position == last) endPadding else space
    }

    /**
     * Horizontal layout manager for the list this decoration spaces: each item is given
     * [widthRatio] of the list's inner width, so the next item peeks in at the edge.
     */
    fun createLayoutManager(context: Context, widthRatio: Double): LinearLayoutManager =
        object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                lp?.width = ((width - paddingStart - paddingEnd) * widthRatio).toInt()
                return true
            }
        }
}
