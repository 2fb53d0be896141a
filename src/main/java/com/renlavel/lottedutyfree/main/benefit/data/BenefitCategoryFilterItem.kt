package com.renlavel.lottedutyfree.main.benefit.data

import p7.c_2

/**
 * Every field defaults to an empty string, so Kotlin also generates a no-argument constructor.
 */
data class BenefitCategoryFilterItem constructor(
    @c_2("comCdTrns")
    var comCdTrns: String = "",
    @c_2("comCd")
    var comCd: String = "",
    @c_2("comGrpCd")
    var comGrpCd: String = "",
    @c_2("comGrpCdTrns")
    var comGrpCdTrns: String = "",
    @c_2("cdDesc")
    var cdDesc: String = "",
    @c_2("dtlAplyStrtDtime")
    var dtlAplyStrtDtime: String = ""
) {
    // UI state; not part of equals/hashCode/toString/copy
    var index: Int = 0
    var itemWidth: Int = 0
    var selected: Boolean = false
}
