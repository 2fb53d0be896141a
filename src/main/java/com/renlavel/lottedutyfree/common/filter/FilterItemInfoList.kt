package com.renlavel.lottedutyfree.common.filter

import p7.c_2

/**
 * filterDtlInfoList may be null or empty; callers must handle both.
 */
data class FilterItemInfoList(
    @field:c_2("filterDtlInfoList")
    var filterDtlInfoList: List<FilterItemDtlInfoList>? = null,
    @field:c_2("filterSctNm")
    var filterSctNm: String? = null,
    @field:c_2("filterSct")
    var filterSct: String? = null
)
