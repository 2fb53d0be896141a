/*
 * Sizes each child of a linear list to widthPercent of the list's width whenever its layout params
 * are checked.
 */
package com.renlavel.lottedutyfree.reorganization.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Percent Width 조절
 */
class LayoutManagerPercent protected constructor() : LinearLayoutManager(null) {
    internal var widthPercent = 0.0

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        lp?.apply {
            // For example, a width of 1080 px with widthPercent 0.5 gives 540 px; toInt truncates
            // any fraction.
            width = (getWidth() * widthPercent).toInt()
        }
        return true
    }
}
