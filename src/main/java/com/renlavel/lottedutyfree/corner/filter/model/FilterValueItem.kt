package com.renlavel.lottedutyfree.corner.filter.model

// 1: value row view type
class FilterValueItem(var filter: Filter) : FilterValueItemBase(1) {

    init {
        // Copied once; reassigning filter later does not update displayName.
        displayName = filter.name
    }

}
