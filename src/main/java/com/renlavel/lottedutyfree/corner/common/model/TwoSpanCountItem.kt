/*
 * Base for items whose init sets the grid span count to 6, replacing CornerItem's default of 1.
 */
package com.renlavel.lottedutyfree.corner.common.model

open class TwoSpanCountItem(viewType: Int) : CornerItem(viewType) {
    init {
        spanCount = 6
    }
}
