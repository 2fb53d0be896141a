package com.renlavel.lottedutyfree.search.before.data

import p7.JsonKey

data class PagingInfo(
    @field:JsonKey("totPageCnt")
    var totPageCnt  : Int=0,
    @field:JsonKey("startPage")
    var startPage  : Int=0,
    @field:JsonKey("endPage")
    var endPage  : Int=0,
    @field:JsonKey("prevStartPage")
    var prevStartPage  : Int=0,
    @field:JsonKey("nextStartPage")
    var nextStartPage  : Int=0,
    @field:JsonKey("nextEndPage")
    var nextEndPage  : Int=0,
    @field:JsonKey("curPageNo")
    var curPageNo  : Int=0,
    @field:JsonKey("totCnt")
    var totCnt  : Int=0
){
    /**
     * True while itemPosition is below totCnt: with totCnt 20, position 19 is true and 20 is
     * false; totCnt 0 always gives false.
     */
    fun isMore(itemPosition : Int):Boolean{
        return itemPosition < totCnt
    }
}
