package com.renlavel.lottedutyfree.main.benefit.data

import p7.c_2

data class BenefitFilterItem(
        @c_2("tgtSctCd")
        val tgtSctCd: String?,
        @c_2("entrNm")
        val entrNm: String?,
        @c_2("evtDispNo")
        val evtDispNo: String?,
        @c_2("brchNm")
        val brchNm: String?,
        var selected: Boolean = false): BenefitFilterInterface {
    /**
     * "01" gives entrNm, "02" gives brchNm, and any other type gives "".
     */
    override fun getNm(type: String): String {
        return if (type.equals("01")) entrNm ?: "" else if(type.equals("02")) brchNm ?: "" else ""
    }

    override fun getSelect(): Boolean {
        return selected
    }

    /**
     * Can hold several comma-separated numbers, which getSelectedList splits.
     */
    override fun getItemNo(): String {
        return evtDispNo ?: ""
    }

    override fun setSelect(select: Boolean) {
        selected = select
    }
}
