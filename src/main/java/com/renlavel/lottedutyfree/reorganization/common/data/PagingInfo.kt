package com.renlavel.lottedutyfree.reorganization.common.data

import q7.c_2

/**
 * Every paging field defaults to 0, so an unfilled instance reports no more items.
 */
data class PagingInfo(
    @c_2("totPageCnt")
    var totPageCnt : Int = 0,
    @c_2("startPage")
    var startPage : Int = 0,
    @c_2("endPage")
    var endPage : Int = 0,
    @c_2("prevStartPage")
    var prevStartPage : Int = 0,
    @c_2("nextStartPage")
    var nextStartPage : Int = 0,
    @c_2("nextEndPage")
    var nextEndPage : Int = 0,
    @c_2("curPageNo")
    var curPageNo : Int = 0,
    @c_2("totCnt")
    var totCnt : Int = 0){

    /**
     * Example: count 20 with totCnt 45 gives true, and count 45 gives false.
     */
    fun isMore(count : Int) : Boolean = count < totCnt
}
