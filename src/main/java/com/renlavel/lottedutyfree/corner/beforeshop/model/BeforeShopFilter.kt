/*
 * Holds filter and sort state for a BeforeShopItem of type 1005. setLayoutType turns a string code
 * into layoutType, which the three is checks read, and clearBrandFilter drops only entries keyed
 * "brands", ignoring case.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo
import com.renlavel.lottedutyfree.corner.filter.model.Filter

class BeforeShopFilter : BeforeShopItem(1005) {
    @JvmField
    var values: ArrayList<Filter>? = null
    @JvmField
    var layoutType = 100   // 기본값
    @JvmField
    var sortOptions: List<CmCodeInfo>? = null
    @JvmField
    var selected: CmCodeInfo? = null

    @JvmField
    var totalCount = 0

    // Stores the options and preselects the first one when nothing is selected yet
    fun setSortOptions(sortOptions: List<CmCodeInfo>?) {
        this.sortOptions = sortOptions
        if (sortOptions != null && sortOptions.isNotEmpty() && selected == null) {
            selected = sortOptions[0]
        }
    }

    // 0: grid, 1: single line, 2: big image
    fun setLayoutType(type: String) {
        // Unknown codes fall back to 1, so "04" gives single line.
        layoutType = when(type) {
            "01"-> 0
            "02"-> 1
            "03" -> 2
            else -> 1
        }
    }

    fun isGridType() = (layoutType == 0)
    fun isBigImageType() = (layoutType == 2)
    fun isSisngleLine() = (layoutType == 1)

    fun clearFilter() {
        values?.clear()
    }

    fun clearBrandFilter() {
        val value = values ?: return
        // Matches are collected first and removed afterwards, because removing from the list while
        // forEach iterates it would throw.
        val removeItem = mutableListOf<Filter>()
        value.forEach { item ->
            if ("brands".equals(item.key, ignoreCase = true))
                removeItem.add(item)
        }
        value.removeAll(removeItem)
    }
}
