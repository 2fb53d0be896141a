/*
 * Builds a row of round dot views, one per page, inside indicatorLayout, and highlights the dot
 * for the page the RecyclerView is showing. The constructor fills the row, selects dot 0 and
 * attaches a scroll listener. Each time the first visible item changes, its position becomes a
 * page number that updateIndicator wraps with pageCount, and updateIndicator also reports the
 * scroll direction and position to callback. A positive sizePerGridPage makes the listener cast
 * the layout manager to GridLayoutManager; otherwise it casts to LinearLayoutManager.
 */
package com.renlavel.lottedutyfree.common.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bundle.dpToPxTruncated
import app.res.DrawableRes2

class PagerIndicatorCircleRv(private val context: Context,
                             private val indicatorLayout: LinearLayout,
                             private val rv: RecyclerView,
                             private val pageCount: Int,
                             private val sizePerLinearPage: Int = 0, // LinearRv 일 때
                             private val sizePerGridPage: Int = 0, // GridRv 일 때
                             private val callback: ((Pair<Boolean, Int>) -> Unit)? = null ,
) {
    /**
     * Set from the sign of dx on each scroll, with a dx of 0 counting as right. It is passed to
     * callback as the first value of the pair.
     */
    var isScrollToRight = true

    private fun initIndicator() {

        if (indicatorLayout.childCount > 0) {
            indicatorLayout.removeAllViews()
        }

        // All dots share this one params object: 8dp by 8dp with 3dp margins on each side.
        val param = LinearLayout.LayoutParams(dpToPxTruncated(8), dpToPxTruncated(8))
        param.setMargins(dpToPxTruncated(3), 0, dpToPxTruncated(3), 0)

        for (idx in 0 until pageCount) {
            val view = View(this.context)
            view.layoutParams = param
            view.setBackgroundResource(DrawableRes2.indicatorNormal)

            indicatorLayout.addView(view)
        }
    }

    /**
     * page is wrapped with pageCount, so pageCount must be above zero or the modulo throws. For
     * example, page 7 with pageCount 5 selects dot 2.
     */
    private fun updateIndicator(page : Int, position: Int = 0) {
        for (idx in 0 until indicatorLayout.childCount) {
            val view = indicatorLayout.getChildAt(idx)
            val indexToUpdate = page % pageCount
            if (idx == indexToUpdate) {
                view.setBackgroundResource(DrawableRes2.indicatorSelected)
            } else {
                view.setBackgroundResource(DrawableRes2.indicatorNormal)
            }
        }
        // This runs on every update, including the one from init, which sends (true, 0).
        callback?.invoke(Pair(isScrollToRight,position))

    }

    init {
        initIndicator()
        updateIndicator(0)
        rv?.let {
            // Removes every listener already on rv, including ones added elsewhere, so only this
            // one remains.
            it.clearOnScrollListeners()
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The last first-visible position seen. Starting at -1 makes the first scroll
                // always update.
                var prevPage = -1

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dx < 0) {
                        isScrollToRight = false
                    } else {
                        isScrollToRight = true
                    }
                    if (sizePerGridPage > 0) {
                        val layoutManager = recyclerView.layoutManager as GridLayoutManager
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        if (prevPage != firstVisiblePosition) {
                            // For example, sizePerGridPage 4 and first visible position 9 give
                            // page 2.
                            updateIndicator(firstVisiblePosition / sizePerGridPage, firstVisiblePosition)
                            prevPage = firstVisiblePosition
                        }
                    } else {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        if (prevPage != firstVisiblePosition) {
                            if (sizePerLinearPage > 0) {
                                updateIndicator(firstVisiblePosition / sizePerLinearPage, firstVisiblePosition)
                            } else {
                                // Without a page size, each item counts as one page.
                                updateIndicator(firstVisiblePosition)
                            }
                            prevPage = firstVisiblePosition
                        }
                    }
                }
            })
        }
    }
}
