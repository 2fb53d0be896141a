package com.renlavel.lottedutyfree.common.filter

import com.google.gson.annotations.SerializedName

/**
 * Unlike other fields, isSelected has no SerializedName name; it still counts in equals.
 */
data class FilterItemDiscount(
    @field:SerializedName("comCdTrns")
    val comCdTrns: String,
    @field:SerializedName("comGrpCd")
    val comGrpCd: String,
    @field:SerializedName("cdDesc")
    val cdDesc: String,
    @field:SerializedName("dtlAplyStrtDtime")
    val dtlAplyStrtDtime: String,
    @field:SerializedName("comCd")
    val comCd: String,
    @field:SerializedName("comGrpCdTrns")
    val comGrpCdTrns: String,
    var isSelected: Boolean = false
)
