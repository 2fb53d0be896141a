/*
 * Holds one brand search category parsed from the DispName and Name keys, plus two selection
 * flags.
 */
package com.renlavel.lottedutyfree.category.brandsearch.model

import com.google.gson.annotations.SerializedName

data class BrandSearchCategoryList(
    @SerializedName("DispName") val dispName: String = "",
    @SerializedName("Name") val name: String = ""
) {
    var isSelected: Boolean = false
    var isApplySelected: Boolean = false
}
