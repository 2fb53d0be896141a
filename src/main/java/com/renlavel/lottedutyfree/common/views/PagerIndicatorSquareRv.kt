/*
 * Draws a row of equal-width segments in pageView, one per page, and marks the segment for the
 * RecyclerView's current page as selected. The listener maps the first visible item to a page and
 * moves on to the next page once that item has scrolled more than half the list's width out of
 * view. setIndicatorSelected updates the segments only when the page changes. With fewer than two
 * pages, no segments are drawn and no listener is attached.
 */
package com.renlavel.lottedutyfree.common.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * RecyclerView 의 GridLayoutManager 사용할 때 인디케이터 비율 뷰 셋팅
 */
class PagerIndicatorSquareRv(private val context: Context,
                             private val pageView: LinearLayout,
                             private val rv: RecyclerView,
                             private val drawable: Int,
                             private val pageCount : Int) {

    /**
     * Items per page, used to divide the first visible position, so it must stay above zero.
     */
    var onePageCount = 1

    /**
     * Starts at 0 to match segment 0 being selected at creation.
     */
    private var lastPosition = 0
    var indicatorOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Falls back to item 0 when the layout manager is not a LinearLayoutManager.
            val firstVisiblePosition =
                (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                    ?: 0

            recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition)?.let {
                var position = (firstVisiblePosition / onePageCount)
                val width = recyclerView.width
                val visibleChildLeft = it.itemView.left
                // For example, a width of 1000 and an item left of -600 give 600 > 500, so the
                // next page is used.
                if ((width / 2) < abs(visibleChildLeft)) {
                    // 절반 이상 지나간 경우
                    position++ // 다음카드를 기준으로 처리를 한다.
                }
                // Wraps past the last page back to segment 0.
                position %= pageCount
                setIndicatorSelected(position)
            }
        }
    }

    init {
        initIndicator()
    }

    private fun initIndicator() {
        pageView.removeAllViews()
        if (pageCount < 2) {
            return
        }
        for (i in 0 until pageCount) {
            View(context).apply {
                // Zero width with weight 1 splits pageView evenly among the segments.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1.0f
                )
                setBackgroundResource(drawable)
                isSelected = i == 0
                pageView.addView(this)
            }
        }

        rv.addOnScrollListener(indicatorOnScrollListener)
    }

    private fun setIndicatorSelected(position: Int) {
        // The pageCount check keeps this method inert when no segments exist.
        if ((lastPosition == position) || (pageCount < 2)) {
            return
        }
        lastPosition = position
        for (i in 0 until pageView.childCount) {
            pageView.getChildAt(i).isSelected = i == position
        }
    }
}
