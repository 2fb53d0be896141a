/*
 * Scroll helpers for recycler views. bindPageableScroll ties a scroll listener to a fragment's
 * view lifecycle and writes a page number into a Pageable on every scroll. The other two scroll a
 * RecyclerView so a chosen item sits near the horizontal center, working from the scroll range or
 * from a known item width.
 */
package com.ar.miratra

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ar.util.Pageable
import ui.gesture.VisiblePositionFinder
import com.yarolegovich.discretescrollview.DiscreteScrollView

fun DiscreteScrollView.bindPageableScroll(fragment: Fragment, pageable: Pageable) {
    val scrollView: DiscreteScrollView = this@bindPageableScroll
    fragment.viewLifecycleOwner.lifecycle.apply {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val visiblePositionFinder = VisiblePositionFinder(scrollView)
                val first = visiblePositionFinder.findFirstVisibleItemPosition()
                val last = visiblePositionFinder.findLastVisibleItemPosition()
                val topOffset = dy
                // The middle of the visible range becomes a 1-based page: first 10, last 14 and
                // pageSize 5 give 24 / 2 / 5 + 1 = 3.
                val currentPos = (first + last) / 2 / pageable.pageSize + 1
                when {
                    // 아래로 스크롤
                    topOffset > 0 -> selectPage(currentPos + 1)
                    // 위로 스크롤
                    topOffset < 0 -> selectPage(currentPos - 1)
                    // 스크롤 초기화
                    else -> {
                        // With dy 0 both neighbours are written in turn, so position ends as
                        // currentPos - 1.
                        selectPage(currentPos + 1)
                        selectPage(currentPos - 1)
                    }
                }
            }

            private fun selectPage(pos: Int) {
                pageable.position = pos
            }
        }
        val observer = object : LifecycleEventObserver {
            init {
                // The listener is attached when the observer is constructed, before the lifecycle
                // check below.
                scrollView.addOnScrollListener(scrollListener)
            }

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Removing both on ON_DESTROY keeps the listener from outliving the fragment's
                    // view.
                    source.lifecycle.removeObserver(this)
                    scrollView.removeOnScrollListener(scrollListener)
                }
            }
        }
        if (currentState != Lifecycle.State.DESTROYED) {
            addObserver(observer)
        }
    }
}


// 선택한 아이템이 가로 중앙에 오도록 스크롤
fun RecyclerView.horizontalScrollToCenter(position: Int, isSmooth: Boolean) {
    if (position == 0 && !isSmooth) {
        this.scrollToPosition(0)
    }

    val maxScroll = computeHorizontalScrollRange()
    // Assumes equal item widths: a range of 1000 with 10 items gives 100px per item.
    val initialSpacing = maxScroll / (adapter?.itemCount ?: 0)
    // Shadows the parameter; for item 3 and extent 400 this is 300 + 50 - 200 = 150, the offset
    // that centers the item.
    val position = (initialSpacing * position) + (initialSpacing / 2) - (computeHorizontalScrollExtent() / 2)
    // Relative move: with a current offset of 50 the list scrolls by 100.
    val scrollValue = position - computeHorizontalScrollOffset()
    if (isSmooth) {
        smoothScrollBy(scrollValue, 0)
    } else {
        scrollBy(scrollValue, 0)
    }
}

/**
 * Places the item at an offset from the start edge through LinearLayoutManager: width 1080, item
 * 200, no left margin and padding 40 give (1080 - 200 - 0 - 40) / 2 = 420.
 */
fun RecyclerView.selectedItemCenter(position: Int, widthPixel: Int, itemWidth: Int) {
    if (itemWidth == 0) {
        // With no item width, fall back to the estimate from the scroll range.
        horizontalScrollToCenter(position, false);
    } else {
        (layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(
                position,
                (widthPixel - itemWidth - ((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - paddingLeft) / 2)
    }
}
