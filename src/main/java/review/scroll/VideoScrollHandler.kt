/*
 * Lets a vertical list trigger per-item animations as rows scroll into the upper half of the
 * RecyclerView. On every scroll event the attached listener scans the visible adapter positions: a
 * LikeCategoryViewHolder plays its intro animations and an AveragePurchaseHeaderHolder draws its
 * bars once its top is above the list's vertical center. The last LikeCategoryViewHolder seen in a
 * scan is remembered, so later start/stop calls act on that holder only. attachToRecyclerView must
 * run before scrolling drives any updates.
 */
package review.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.display.AveragePurchaseHeaderHolder
import app.home.display.LikeCategoryViewHolder
import app.res.DimenResources

class VideoScrollHandler {
    private var currentVideoHolder: LikeCategoryViewHolder? = null
    private var dimensionOffset: Float = 0f
    /**
     * Fires on every scroll delta, so the visible range is re-scanned continuously while the list
     * moves.
     */
    private val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                updateVisibleVideos(recyclerView)
            }
        }

    fun startCurrentAnimations() {
        currentVideoHolder?.startAnimations()
    }

    fun stopCurrentAnimations() {
        currentVideoHolder?.stopAnimations()
    }

    /**
     * The layout manager must be a LinearLayoutManager, or the casts below throw.
     */
    fun updateVisibleVideos(recyclerView: RecyclerView?) {
        if (recyclerView == null) return

        val firstVisiblePosition =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisiblePosition =
            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Skips the scan when the layout manager reports an empty or inverted visible range.
        if (firstVisiblePosition > lastVisiblePosition) return
        for (position in firstVisiblePosition..lastVisiblePosition) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            val recyclerViewHeightCenter: Int = recyclerView.height / 2
            if (viewHolder is LikeCategoryViewHolder) {
                // An item triggers once its top edge passes above the middle, e.g. a 2000px-high
                // list has center 1000, so a row with top 400 plays and one with top 1200 does
                // not.
                if (viewHolder.itemView.top < recyclerViewHeightCenter) {
                    viewHolder.playIntroAnimations()
                }
                // Assigned whether or not the row passed the center test, so after the loop this
                // holds the lowest visible LikeCategoryViewHolder.
                currentVideoHolder = viewHolder
            } else if (viewHolder is AveragePurchaseHeaderHolder) {
                if (viewHolder.itemView.top < recyclerViewHeightCenter) {
                    viewHolder.drawBars()
                }
            }
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        recyclerView?.apply {
            // Removing first keeps repeated attach calls from registering the same listener twice.
            removeOnScrollListener(scrollListener)
        }
        recyclerView?.apply {
            addOnScrollListener(scrollListener)
        }
        dimensionOffset = recyclerView?.resources?.getDimension(DimenResources.scrollOffsetDimen) ?: 0f
    }
}
