/*
 * Works out, on each draw pass of a RecyclerView, which sticky rows should be pinned, and reports
 * them to an ItemProvider instead of drawing on the canvas. onDrawOver picks a handler from the
 * StickyHeaderInfo use case. When the top child is the first sticky row, the handler sizes the
 * provider's header views with layoutHeader and caches them. Later passes compare positions and
 * view bottoms against those cached sizes, then send a list of zero, one or two items from
 * collectItems to dataProvider.setItems.
 */
package com.renlavel.lottedutyfree.test.sticky

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.items.ItemProvider
import app.items.StickyItem

class StickyItemDecoration(
        private val info: StickyHeaderInfo?,
        private val dataProvider: ItemProvider?) : RecyclerView.ItemDecoration() {

    /**
     * Held per decoration instance and cleared in init.
     */
    private var firstHeaderView: View? = null
    private var secondHeaderView: View? = null
    /**
     * This is -1 until the interval handler measures the row just below the first header. It is
     * captured once and never refreshed.
     */
    private var headerHeight: Int = -1

    init {
        // 상태는 데코레이션마다 따로 두고 init에서 초기화
        firstHeaderView = null
        secondHeaderView = null
        headerHeight = -1
    }

    /**
     * Two sticky rows with other rows between them. Headers can only be captured on a pass where
     * rowOneIndex is the top child. Until that happens, firstHeaderView!! below throws and the
     * catch clears the sticky list.
     */
    private fun handleIntervalHeaders(view: RecyclerView) {
        if (info == null || dataProvider == null) {
            return
        }

        val topView = view.getChildAt(0) ?: return
        val topViewPosition = view.getChildAdapterPosition(topView)
        if (topViewPosition == RecyclerView.NO_POSITION) {
            return
        }

        if (topViewPosition == info.rowOneIndex) {

            val firstHeader = dataProvider.getView(info.rowOneIndex) ?: return
            layoutHeader(view, firstHeader, topView.measuredHeight, 0)

            // This is a child index, not an adapter position, so it assumes the children map to
            // consecutive positions from the top. With rows 1 and 3 it takes the third child.
            val pair = view.getChildAt(info.rowTwoIndex - info.rowOneIndex) ?: return

            val secondHeader = dataProvider.getView(info.rowTwoIndex) ?: return
            layoutHeader(view, secondHeader, pair.measuredHeight, 0)

            // firstHeader was laid out from top 0, so its bottom equals its height. The child
            // spanning that y is the row sitting just under the pinned first header.
            val topOfPairView = findHeaderAt(view, firstHeader.bottom) ?: return
            if (view.getChildAdapterPosition(topOfPairView) == RecyclerView.NO_POSITION) {
                return
            }

            // Each cache is filled on the first capture only and kept after that.
            if (firstHeaderView == null) {
                firstHeaderView = firstHeader
            }

            if (secondHeaderView == null) {
                secondHeaderView = secondHeader
            }

            if (headerHeight == -1) {
                headerHeight = topOfPairView.measuredHeight
            }

        }

        if (topViewPosition >= info.rowOneIndex) {
            val firstVisible = (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val topOfFirstViewRelY = (view.layoutManager as LinearLayoutManager).findViewByPosition(firstVisible)
            val topOfSecondViewRelY = (view.layoutManager as LinearLayoutManager).findViewByPosition(firstVisible + 1)
            try {
                // Example with rows 1 and 3 and a first header of 100 px: with headerHeight 80
                // this branch runs. At firstVisible 1, if the view at position 2 ends at 150 one
                // item is kept; if it ends at 90, two are shown.
                if (headerHeight <= firstHeaderView!!.measuredHeight) {
                    if (firstVisible < info.rowOneIndex) {
                        dataProvider.setItems(collectItems(info, 1))

                    } else if (firstVisible == info.rowOneIndex) {
                        if (firstHeaderView?.measuredHeight!! < topOfSecondViewRelY!!.bottom) {
                            dataProvider.setItems(collectItems(info, 1))
                        } else {
                            dataProvider.setItems(collectItems(info, 2))
                        }
                    } else {
                        dataProvider.setItems(collectItems(info, 2))
                    }

                } else {
                    // The row under the header is taller than the header. Example with header 100
                    // and headerHeight 120: firstVisible 0 gives one item, and 3 or more gives
                    // two. At firstVisible 2, a bottom at 130 gives one and a bottom at 60 gives
                    // two.
                    if (firstVisible < info.rowTwoIndex - 1) {
                        dataProvider.setItems(collectItems(info, 1))
                    } else if (firstVisible < info.rowTwoIndex) {
                        if (topOfFirstViewRelY?.bottom!! >= firstHeaderView!!.measuredHeight) {
                            dataProvider.setItems(collectItems(info, 1))

                        } else {
                            dataProvider.setItems(collectItems(info, 2))
                        }
                    } else {
                        dataProvider.setItems(collectItems(info, 2))
                    }
                }
            } catch (e: NullPointerException) {
                // Any null above ends here with an empty sticky list, such as uncaptured headers
                // or no view at firstVisible + 1.
                dataProvider.setItems(ArrayList())
            }

        } else {
            dataProvider.setItems(ArrayList())
        }
    }

    /**
     * Two adjacent sticky rows. After capture, the count depends only on whether the first visible
     * position has reached rowOneIndex.
     */
    private fun handleConsecutiveHeaders(view: RecyclerView) {
        if (info == null || dataProvider == null) {
            return
        }

        val topView = view.getChildAt(0) ?: return
        val topViewPosition = view.getChildAdapterPosition(topView)
        if (topViewPosition == RecyclerView.NO_POSITION) {
            return
        }

        if (topViewPosition == info.rowOneIndex) {

            val firstHeader = dataProvider.getView(info.rowOneIndex) ?: return
            layoutHeader(view, firstHeader, topView.measuredHeight, 0)


            val pair = view.getChildAt(info.rowTwoIndex - info.rowOneIndex) ?: return

            val secondHeader = dataProvider.getView(info.rowTwoIndex) ?: return
            layoutHeader(view, secondHeader, pair.measuredHeight, 0)

            if (firstHeaderView == null) {
                firstHeaderView = firstHeader
            }

            if (secondHeaderView == null) {
                secondHeaderView = secondHeader
            }

        }

        if (topViewPosition >= info.rowOneIndex) {
            val firstVisible = (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            try {
                if (firstVisible < info.rowOneIndex) {
                    dataProvider.setItems(collectItems(info, 1))
                } else {
                    dataProvider.setItems(collectItems(info, 2))
                }
            } catch (e: NullPointerException) {
                dataProvider.setItems(ArrayList())
            }

        } else {
            dataProvider.setItems(ArrayList())
        }
    }

    /**
     * Single sticky row: once the top child is at or past rowOneIndex, the list holds just that
     * row's item.
     */
    private fun handleNormalHeaders(view: RecyclerView) {
        if (info == null || dataProvider == null) {
            return
        }

        val topView = view.getChildAt(0) ?: return
        val topViewPosition = view.getChildAdapterPosition(topView)

        if (topViewPosition == RecyclerView.NO_POSITION) {
            return
        }

        if (info.rowOneIndex == topViewPosition) {
            val firstHeader = dataProvider.getView(info.rowOneIndex) ?: return
            layoutHeader(view, firstHeader, topView.measuredHeight, 0)
            if (firstHeaderView == null) {
                firstHeaderView = firstHeader
            }
        }

        if (topViewPosition >= info.rowOneIndex) {
            try {
                dataProvider.setItems(collectItems(info, 1))
            } catch (e: NullPointerException) {
                dataProvider.setItems(ArrayList())
            }

        } else {
            dataProvider.setItems(ArrayList())
        }
    }

    /**
     * Gives the header the parent's width less padding (via its own layout params) and exactly
     * childHeight, so it matches the row it copies. Every caller passes top 0, so the header spans
     * from 0 to its measured height.
     */
    private fun layoutHeader(group: ViewGroup, view: View, childHeight: Int, top: Int) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(group.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(group.height, View.MeasureSpec.EXACTLY)

        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, group.paddingLeft + group.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, group.paddingTop + group.paddingBottom, childHeight)

        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, top, view.measuredWidth, view.measuredHeight)
    }

    /**
     * Returns the first child whose span includes y, counting the top edge but not the bottom.
     * Returns null when y falls in a gap or past the last child.
     */
    private fun findHeaderAt(view: RecyclerView, y: Int): View? {
        val childCount = view.childCount

        for (childIndex in 0 until childCount) {
            val child = view.getChildAt(childIndex)

            if (child.bottom > y && child.top <= y) {
                return child
            }
        }

        return null
    }

    /**
     * An i of 1 gives the rowOneIndex item. An i of 2 gives the rowOneIndex and rowTwoIndex items,
     * in that order. Any other i, or a null provider, gives an empty list.
     */
    private fun collectItems(info: StickyHeaderInfo, i: Int): MutableList<StickyItem> {
        val list = ArrayList<StickyItem>()

        if (dataProvider != null) {
            if (i == 1) {
                list.add(dataProvider.getItem(info.rowOneIndex))
            }

            if (i == 2) {
                list.add(dataProvider.getItem(info.rowOneIndex))
                list.add(dataProvider.getItem(info.rowTwoIndex))
            }
        }

        return list
    }

    /**
     * This runs on every redraw, so setItems is called each frame. A null info matches no branch
     * and does nothing.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        when (info?.useCase) {
            StickyHeaderInfo.UseCase.TWO_ROW_INTERVAL -> {
                handleIntervalHeaders(parent)
            }
            StickyHeaderInfo.UseCase.TWO_ROW_CONSECUTIVE -> {
                handleConsecutiveHeaders(parent)
            }
            StickyHeaderInfo.UseCase.ONE_ROW_NORMAL -> {
                handleNormalHeaders(parent)
            }
        }
    }
}
