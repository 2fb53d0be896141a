/*
 * Base list item that holds a view type, a grid span count (default 1) and an untyped data
 * payload.
 */
package com.renlavel.lottedutyfree.corner.common.model

open class CornerItem(
    viewType: Int
) {
    var itemViewType = viewType
    var spanCount = 1

    fun setType(itemViewType: Int) {
        this.itemViewType = itemViewType
    }

    var data: Any? = null
}
