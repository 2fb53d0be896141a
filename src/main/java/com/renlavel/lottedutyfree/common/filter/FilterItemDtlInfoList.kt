/*
 * Holds one filter value and its key, read through Gson; isSelected has no SerializedName and
 * starts false.
 */
package com.renlavel.lottedutyfree.common.filter

import com.google.gson.annotations.SerializedName

data class FilterItemDtlInfoList(
    @field:SerializedName("filterValue")
    var filterValue: String? = null,
    @field:SerializedName("filterKey")
    var filterKey: String? = null,
    var isSelected: Boolean = false
)
