/*
 * Keeps one list item at a time switched on while a RecyclerView scrolls. Each scroll calls
 * updateFocus, which calls setLoading(true) on the first enabled holder inside a band set by the
 * top and bottom offsets, and setLoading(false) on enabled holders outside that band. When a new
 * holder wins, the previously focused holder is switched off first, and when no holder qualifies,
 * clearFocus drops the focus.
 */
package app.data

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.DimenResources
import productview.ViewStateController

class ItemFocusTracker {
    /**
     * The holder last given setLoading(true), or null when none is focused.
     */
    private var focusedHolder: ViewStateController? = null
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            updateFocus(rv)
        }
    }
    private var bottomOffset = 0f
    private var topOffset = 0f

    /**
     * Activates the first enabled visible holder that lies within the offset bounds,
     * otherwise clears the current focus.
     */
    fun updateFocus(recyclerView: RecyclerView?) {
        if (recyclerView == null) return
        // The cast requires a LinearLayoutManager. A holder is in the band when its bottom (top
        // plus count) reaches start and its top is not past end. For example, topOffset 20,
        // bottomOffset 40, height 1000 and count 100 give start 70 and end 910, so top -40 (bottom
        // 60) is out and top -20 is in.
        for (i in (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()..(recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()) {
            val holder: RecyclerView.ViewHolder =
                recyclerView.findViewHolderForAdapterPosition(i) ?: continue
            if (holder !is ViewStateController) continue
            val vh: ViewStateController = holder
            if (vh.isEnabled) {
                val start = topOffset + vh.count / 2
                val end: Float = recyclerView.height - vh.count / 2 - bottomOffset
                val viewTop: Int = holder.itemView.top
                val viewHeight: Int = holder.itemView.top + vh.count
                if (viewHeight < start || viewTop > end) {
                    vh.setLoading(false)
                    continue
                }
                // Holders are compared by identity, so only the same holder instance keeps the
                // existing focusedHolder reference.
                if (focusedHolder !== vh) {
                    if (focusedHolder != null) {
                        focusedHolder!!.setLoading(false)
                    }
                    focusedHolder = vh
                }
                vh.setLoading(true)
                return
            }
        }
        clearFocus()
    }

    fun clearFocus() {
        if (focusedHolder != null) {
            focusedHolder!!.setLoading(false)
            focusedHolder = null
        }
    }

    /**
     * Removing the listener before adding it stops repeat calls from registering it twice. The
     * offsets stay 0 until this runs, and focus is only recomputed on the next scroll or
     * updateFocus call.
     */
    fun attachTo(recyclerView: RecyclerView?) {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(scrollListener)
        bottomOffset = recyclerView?.resources?.getDimension(DimenResources.BOTTOM_OFFSET) ?: 0f
        topOffset = recyclerView?.resources?.getDimension(DimenResources.TOP_OFFSET) ?: 0f
    }
}
