package com.renlavel.lottedutyfree.main.benefit.data

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging
import p7.c_2

data class BenefitPagingInfo (
    @c_2("cntPerPage") val cntPerPage: String?,
    @c_2("curPageNo") val curPageNo: String?,
    @c_2("firstIndex") val firstIndex: Int?,
    @c_2("lastIndex") val lastIndex: Int?,
    @c_2("pageIndex") val pageIndex: Int?,
    @c_2("pageSize") val pageSize: Int?,
    @c_2("pageUnit") val pageUnit: Int?,
    @c_2("recordCountPerPage") val recordCountPerPage: Int?,
    @c_2("searchCondition") val searchCondition: String?,
    @c_2("searchKeyword") val searchKeyword: String?,
    @c_2("totCnt") val totCnt: String?,
    @c_2("totalCount") val totalCount: Int?
) {
    fun toPaging(): Paging {
        // totCnt, cntPerPage and curPageNo arrive as text; null or non-numeric text becomes 0, so
        // "12" gives 12 and "abc" gives 0. The integer fields are not read.
        return Paging(totCnt = this.totCnt?.toIntOrNull() ?: 0,
            cntPerPage = this.cntPerPage?.toIntOrNull() ?: 0,
            curPageNo = this.curPageNo?.toIntOrNull() ?: 0)
    }
}
