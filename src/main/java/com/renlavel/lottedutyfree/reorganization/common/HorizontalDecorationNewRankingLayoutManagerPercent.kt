/*
 * Layout manager that rewrites each child's width as a fixed share of its own width whenever
 * layout params are checked.
 */
package com.renlavel.lottedutyfree.reorganization.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalDecorationNewRankingLayoutManagerPercent protected constructor() :
    LinearLayoutManager(null) {
    // share of the layout width given to each item
    internal var percent = 0.0
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        if (lp != null) {
            // For example, a width of 1000 and a percent of 0.4 give 400. Returning true means any
            // params are accepted.
            lp.width = (width * percent).toInt()
        }
        return true
    }
}
