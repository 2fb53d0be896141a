/*
 * Holds paging numbers that Gson reads from a response, each defaulting to zero, and tells whether
 * items remain beyond a given count.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

import com.google.gson.annotations.SerializedName

data class PagingInfo(
    @SerializedName("totPageCnt")
    var totPageCnt : Int = 0,
    @SerializedName("startPage")
    var startPage : Int = 0,
    @SerializedName("endPage")
    var endPage : Int = 0,
    @SerializedName("prevStartPage")
    var prevStartPage : Int = 0,
    @SerializedName("nextStartPage")
    var nextStartPage : Int = 0,
    @SerializedName("nextEndPage")
    var nextEndPage : Int = 0,
    @SerializedName("curPageNo")
    var curPageNo : Int = 0,
    @SerializedName("totCnt")
    var totCnt : Int = 0){

    /**
     * True while count is below totCnt: with totCnt 30, a count of 20 gives true and 30 gives
     * false, and a zero totCnt always gives false.
     */
    fun isMore(count : Int) : Boolean = count < totCnt
}
