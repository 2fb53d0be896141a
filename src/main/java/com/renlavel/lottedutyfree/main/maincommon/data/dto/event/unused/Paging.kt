/*
 * Holds paging counters that Gson fills from JSON keys of the same names; since every parameter
 * has a default, a missing key leaves its field at 0.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused

import com.google.gson.annotations.SerializedName

data class Paging (
    @SerializedName("totPageCnt")
    var totPageCnt: Int = 0,
    @SerializedName("startPage")
    var startPage: Int = 0,
    @SerializedName("endPage")
    var endPage: Int = 0,
    @SerializedName("prevStartPage")
    var prevStartPage: Int = 0,
    @SerializedName("nextStartPage")
    var nextStartPage: Int = 0,
    @SerializedName("nextEndPage")
    var nextEndPage: Int = 0,
    @SerializedName("cntPerPage")
    var cntPerPage: Int = 0,
    @SerializedName("curPageNo")
    var curPageNo: Int = 0,
    @SerializedName("totCnt")
    var totCnt: Int = 0
) {
    /**
     * The labeled this reaches the property that the parameter of the same name shadows.
     */
    fun curPageNoSet(curPageNo: Int) {
        this@Paging.curPageNo = curPageNo
    }
}
