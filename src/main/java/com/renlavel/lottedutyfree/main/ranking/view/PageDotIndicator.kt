/*
 * Fills a LinearLayout with one equal-width dot per page and keeps the selected dot in step with a
 * RecyclerView's scrolling. Construction builds the dots and, for two or more pages, registers the
 * scroll listener. Each scroll works out a page from the first visible item and itemsPerPage, and
 * selectPage flips the dots' isSelected state.
 */
package com.renlavel.lottedutyfree.main.ranking.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class PageDotIndicator(private val context: Context, private val pageView: LinearLayout, private val recyclerView: RecyclerView, private val dotResId: Int, private val pageCount: Int) {
    private var selectedIndex = 0
    /**
     * Divisor that turns an item position into a page index. A value of 0 would throw on the first
     * scroll.
     */
    var itemsPerPage = 1

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
            val firstVisible = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0

            val firstVisibleView = recyclerView.findViewHolderForAdapterPosition(firstVisible)
            if (firstVisibleView != null) {
                // Example: with itemsPerPage 2, first visible 3 is page 1. If its left edge is
                // -600 on a 1000-wide list, 600 > 500 selects page 2.
                val pageIndex: Int = firstVisible / itemsPerPage
                // 첫 아이템이 화면 절반 이상 밀려나면 다음 페이지로 표시
                selectPage(if (recyclerView.width / 2 < abs(firstVisibleView.itemView.left)) pageIndex + 1 else pageIndex)
            }
        }
    }

    init {
        initView()
    }

    private fun initView() {
        pageView.removeAllViews()
        // With fewer than two pages the row stays empty and no listener is added.
        if (pageCount < 2) {
            return
        }

        for (i in 0 until pageCount) {
            val dot = View(context).let {
                it.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                it.setBackgroundResource(dotResId)
                // The first dot starts selected, matching selectedIndex 0.
                it.isSelected = i == 0
                it
            }
            pageView.addView(dot)
        }

        recyclerView.addOnScrollListener(scrollListener)
    }

    private fun selectPage(index: Int) {
        // Repeated scrolls on the same page skip the loop over the dots.
        if (selectedIndex == index || pageCount < 2) {
            return
        }
        selectedIndex = index
        for (i in 0 until pageView.childCount) {
            pageView.getChildAt(i).isSelected = i == index
        }
    }
}
