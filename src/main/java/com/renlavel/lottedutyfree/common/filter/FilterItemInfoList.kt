/*
 * Groups one filter section's code and name with its FilterItemDtlInfoList entries; every field is
 * nullable and defaults to null.
 */
package com.renlavel.lottedutyfree.common.filter

import com.google.gson.annotations.SerializedName

data class FilterItemInfoList(
    @field:SerializedName("filterDtlInfoList")
    var filterDtlInfoList: List<FilterItemDtlInfoList>? = null,
    @field:SerializedName("filterSctNm")
    var filterSctNm: String? = null,
    @field:SerializedName("filterSct")
    var filterSct: String? = null
)
