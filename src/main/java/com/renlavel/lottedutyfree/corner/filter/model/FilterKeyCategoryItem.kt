package com.renlavel.lottedutyfree.corner.filter.model

class FilterKeyCategoryItem : FilterKeyItem {
    var changed: Filter? = null

    constructor() : super()
    constructor(displayName: String?) : super(displayName)
    constructor(displayName: String?, desc: String?) : super(displayName, desc)
    override fun applySelection() {
        var oldSelectedFilter: Filter? = null
        // The old selection is read before the clear so it can be compared below.
        if (getSelected()!!.size > 0) {
            oldSelectedFilter = getSelected()!![0]
        }
        getSelected()!!.clear()

        var selectedFilter: Filter? = null
        // Only the first selected filter is kept, even if several are flagged.
        for (filter in filters!!) {
            if (filter.isSelected) {
                selectedFilter = filter
                getSelected()!!.add(filter)
                break
            }
        }
        // Compared by reference. Clearing a previous selection also leaves changed null.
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
