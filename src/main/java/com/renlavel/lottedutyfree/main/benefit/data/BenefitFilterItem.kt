/*
 * A benefit filter entry exposing its JSON fields through BenefitFilterInterface, plus a mutable
 * selected flag that BenefitFilterData reads and resets.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class BenefitFilterItem(
        @SerializedName("tgtSctCd")
        val tgtSctCd: String?,
        @SerializedName("entrNm")
        val entrNm: String?,
        @SerializedName("evtDispNo")
        val evtDispNo: String?,
        @SerializedName("brchNm")
        val brchNm: String?,
        var selected: Boolean = false): BenefitFilterInterface {
    /**
     * Type "01" picks entrNm and "02" picks brchNm; any other type, or a null name, yields "".
     */
    override fun getNm(type: String): String {
        return if (type.equals("01")) entrNm ?: "" else if(type.equals("02")) brchNm ?: "" else ""
    }

    override fun getSelect(): Boolean {
        return selected
    }

    /**
     * Returns evtDispNo as stored, which may be comma-separated, or "" when null.
     */
    override fun getItemNo(): String {
        return evtDispNo ?: ""
    }

    override fun setSelect(select: Boolean) {
        selected = select
    }
}
