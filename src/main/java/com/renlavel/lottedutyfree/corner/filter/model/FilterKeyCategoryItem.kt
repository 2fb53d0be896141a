/*
 * Category filter key that allows one selection: applySelection keeps only the first selected
 * option in filters order and records in changed whether it differs from the previous one.
 */
package com.renlavel.lottedutyfree.corner.filter.model

class FilterKeyCategoryItem : FilterKeyItem {
    var changed: FilterOption? = null

    constructor() : super()
    constructor(displayName: String?) : super(displayName)
    constructor(displayName: String?, desc: String?) : super(displayName, desc)
    override fun applySelection() {
        var oldSelectedFilter: FilterOption? = null
        if (selected!!.size > 0) {
            oldSelectedFilter = selected!![0]
        }
        selected!!.clear()

        var selectedFilter: FilterOption? = null
        for (filter in filters!!) {
            if (filter.selected) {
                selectedFilter = filter
                selected!!.add(filter)
                break
            }
        }
        // Compared by identity: old A and new B gives B; the same A, or no selection now, gives
        // null.
        changed = if (selectedFilter === oldSelectedFilter) {
            null
        } else {
            selectedFilter
        }
    }

    companion object {
        fun makeKey(): FilterKeyCategoryItem {
            return FilterKeyCategoryItem("category")
        }
    }
}
