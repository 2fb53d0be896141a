/*
 * Gson-mapped category filter entry with a common code, its group code, translations, a
 * description and a start time, each defaulting to an empty string.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class BenefitCategoryFilterItem constructor(
    @SerializedName("comCdTrns")
    var comCdTrns: String = "",
    @SerializedName("comCd")
    var comCd: String = "",
    @SerializedName("comGrpCd")
    var comGrpCd: String = "",
    @SerializedName("comGrpCdTrns")
    var comGrpCdTrns: String = "",
    @SerializedName("cdDesc")
    var cdDesc: String = "",
    @SerializedName("dtlAplyStrtDtime")
    var dtlAplyStrtDtime: String = ""
) {
    // UI state; not part of equals/hashCode/toString/copy
    var index: Int = 0
    var itemWidth: Int = 0
    /**
     * copy() does not carry these over, so a copied item starts unselected with index and
     * itemWidth at 0.
     */
    var selected: Boolean = false
}
