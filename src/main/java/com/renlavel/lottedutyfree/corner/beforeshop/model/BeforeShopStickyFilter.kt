/*
 * Data-class list item holding the filter items and the current selection for a sticky filter row.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model

import com.renlavel.lottedutyfree.common.filter.FilterItemList

import filter.FilterItem

data class BeforeShopStickyFilter(
    var filterItems: FilterItemList?,
    var selectedItems: List<FilterItem>?
) : BeforeShopItem(1006) {

    /**
     * Null arguments are skipped, so this setter never clears either field.
     */
    fun setFilterData(filterItems: FilterItemList?, selectedItems: List<FilterItem>?) {
        filterItems?.let { this.filterItems = it }
        selectedItems?.let { this.selectedItems = it }
    }

}
