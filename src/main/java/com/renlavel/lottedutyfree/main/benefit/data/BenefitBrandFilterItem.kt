/*
 * Gson-mapped brand filter entry that fits BenefitFilterInterface, using the brand number as item
 * id, the brand name as label and a mutable selected flag for the filter choice.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class BenefitBrandFilterItem (
    @SerializedName("brndNo")
    val brndNo: String?,
    @SerializedName("brndNm")
    val brndNm: String?,
    @SerializedName("baseBrndNm")
    val baseBrndNm: String?,
    @SerializedName("sortTrn")
    val sortTrn: String?,
    @SerializedName("sortTrnEn")
    val sortTrnEn: String?,

    var selected: Boolean = false
) : BenefitFilterInterface {
    override fun getItemNo(): String {
        // A null brand number becomes an empty string, so callers always get a non-null id.
        return brndNo ?: ""
    }

    override fun getNm(type: String): String {
        // Ignores type and returns brndNm for every value, with an empty string when the name is
        // null.
        return brndNm ?: ""
    }

    override fun getSelect(): Boolean {
        return selected
    }

    override fun setSelect(value: Boolean) {
        selected = value
    }
}
