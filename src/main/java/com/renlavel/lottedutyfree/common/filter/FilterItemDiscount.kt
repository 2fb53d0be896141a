package com.renlavel.lottedutyfree.common.filter

import p7.c_2

/**
 * Unlike other fields, isSelected has no c_2 name; it still counts in equals.
 */
data class FilterItemDiscount(
    @field:c_2("comCdTrns")
    val comCdTrns: String,
    @field:c_2("comGrpCd")
    val comGrpCd: String,
    @field:c_2("cdDesc")
    val cdDesc: String,
    @field:c_2("dtlAplyStrtDtime")
    val dtlAplyStrtDtime: String,
    @field:c_2("comCd")
    val comCd: String,
    @field:c_2("comGrpCdTrns")
    val comGrpCdTrns: String,
    var isSelected: Boolean = false
)
