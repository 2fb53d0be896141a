/*
 * Mutable state for one filter tab: its type, label text and the item, category and brand data
 * under it.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.commonFilter

import com.renlavel.lottedutyfree.common.filter.FilterItemList
import com.renlavel.lottedutyfree.common.filter.FilterItemCategory
import com.renlavel.lottedutyfree.common.filter.FilterDataType

data class TabFilterData(
    var type: FilterDataType? = null,
    var tabText: String = "",
    var itemData: MutableList<CommonFilterItem>? = mutableListOf(),
    var categoryItem: List<FilterItemCategory>? = null,
    var brandItem: FilterItemList? = null,
    var filterData: FilterItemList = FilterItemList()
)
