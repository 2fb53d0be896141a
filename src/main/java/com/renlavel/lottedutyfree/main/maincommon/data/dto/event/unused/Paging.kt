package com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused

import p7.c_2

/**
 * Every field defaults to 0, so an instance can be built with no arguments.
 */
data class Paging (
    @c_2("totPageCnt")
    var totPageCnt: Int = 0,
    @c_2("startPage")
    var startPage: Int = 0,
    @c_2("endPage")
    var endPage: Int = 0,
    @c_2("prevStartPage")
    var prevStartPage: Int = 0,
    @c_2("nextStartPage")
    var nextStartPage: Int = 0,
    @c_2("nextEndPage")
    var nextEndPage: Int = 0,
    @c_2("cntPerPage")
    var cntPerPage: Int = 0,
    @c_2("curPageNo")
    var curPageNo: Int = 0,
    @c_2("totCnt")
    var totCnt: Int = 0
) {
    /**
     * The parameter shadows the property, so the label is needed to assign the field.
     */
    fun curPageNoSet(curPageNo: Int) {
        this@Paging.curPageNo = curPageNo
    }
}
