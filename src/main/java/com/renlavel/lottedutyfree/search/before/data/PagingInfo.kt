/*
 * Gson-mapped paging block of a search response. Only totCnt is read here, by isMore, which tells
 * whether more rows remain past a given count.
 */
package com.renlavel.lottedutyfree.search.before.data

import com.google.gson.annotations.SerializedName

data class PagingInfo(
    @field:SerializedName("totPageCnt")
    var totPageCnt  : Int=0,
    @field:SerializedName("startPage")
    var startPage  : Int=0,
    @field:SerializedName("endPage")
    var endPage  : Int=0,
    @field:SerializedName("prevStartPage")
    var prevStartPage  : Int=0,
    @field:SerializedName("nextStartPage")
    var nextStartPage  : Int=0,
    @field:SerializedName("nextEndPage")
    var nextEndPage  : Int=0,
    @field:SerializedName("curPageNo")
    var curPageNo  : Int=0,
    @field:SerializedName("totCnt")
    var totCnt  : Int=0
){
    /**
     * With totCnt 25, position 20 gives true and position 25 gives false.
     */
    fun isMore(itemPosition : Int):Boolean{
        return itemPosition < totCnt
    }
}
