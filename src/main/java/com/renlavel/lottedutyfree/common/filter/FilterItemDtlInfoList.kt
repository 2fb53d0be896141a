package com.renlavel.lottedutyfree.common.filter

import p7.c_2

/**
 * All fields nullable; toggling isSelected changes equals and hashCode results.
 */
data class FilterItemDtlInfoList(
    @field:c_2("filterValue")
    var filterValue: String? = null,
    @field:c_2("filterKey")
    var filterKey: String? = null,
    var isSelected: Boolean = false
)
