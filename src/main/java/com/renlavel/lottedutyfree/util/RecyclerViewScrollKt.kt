package com.renlavel.lottedutyfree.util

import androidx.recyclerview.widget.RecyclerView

/**
 * Whether the list has been scrolled down more than threshold px from its top (the paging lists
 * look for their next page only then).
 */
fun RecyclerView.checkScrollThreshold(threshold: Int): Boolean = computeVerticalScrollOffset() > threshold

/** Whether at most [count] items are left below the last one shown (the paging lists then ask for their next page). */
fun RecyclerView.isNearBottom(count: Int): Boolean {
    val manager = layoutManager as? androidx.recyclerview.widget.LinearLayoutManager ?: return false
    val last = manager.findLastVisibleItemPosition()
    return last != RecyclerView.NO_POSITION && last >= (adapter?.itemCount ?: 0) - 1 - count
}
