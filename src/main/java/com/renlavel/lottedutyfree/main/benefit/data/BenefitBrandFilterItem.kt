package com.renlavel.lottedutyfree.main.benefit.data

import p7.c_2

/**
 * selected is a constructor property, so it counts in equals, hashCode and copy.
 */
data class BenefitBrandFilterItem (
    @c_2("brndNo")
    val brndNo: String?,
    @c_2("brndNm")
    val brndNm: String?,
    @c_2("baseBrndNm")
    val baseBrndNm: String?,
    @c_2("sortTrn")
    val sortTrn: String?,
    @c_2("sortTrnEn")
    val sortTrnEn: String?,

    var selected: Boolean = false
) : BenefitFilterInterface {
    /**
     * A null brndNo becomes an empty string.
     */
    override fun getItemNo(): String {
        return brndNo ?: ""
    }

    /**
     * type is ignored; this always returns brndNm.
     */
    override fun getNm(type: String): String {
        return brndNm ?: ""
    }

    override fun getSelect(): Boolean {
        return selected
    }

    override fun setSelect(value: Boolean) {
        selected = value
    }
}
