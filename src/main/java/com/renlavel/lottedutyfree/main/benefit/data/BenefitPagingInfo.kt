/*
 * Holds paging fields that Gson reads from JSON, some as strings and some as ints, and turns them
 * into the shared Paging type. Only three string counts are carried over, so callers of Paging see
 * totals and page numbers as plain ints.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging
import com.google.gson.annotations.SerializedName

data class BenefitPagingInfo (
    @SerializedName("cntPerPage") val cntPerPage: String?,
    @SerializedName("curPageNo") val curPageNo: String?,
    @SerializedName("firstIndex") val firstIndex: Int?,
    @SerializedName("lastIndex") val lastIndex: Int?,
    @SerializedName("pageIndex") val pageIndex: Int?,
    @SerializedName("pageSize") val pageSize: Int?,
    @SerializedName("pageUnit") val pageUnit: Int?,
    @SerializedName("recordCountPerPage") val recordCountPerPage: Int?,
    @SerializedName("searchCondition") val searchCondition: String?,
    @SerializedName("searchKeyword") val searchKeyword: String?,
    @SerializedName("totCnt") val totCnt: String?,
    @SerializedName("totalCount") val totalCount: Int?
) {
    fun toPaging(): Paging {
        // Each string is parsed with toIntOrNull, so "12" becomes 12, while null or non-numeric
        // text such as "abc" becomes 0; the Int fields here are never read.
        return Paging(totCnt = this.totCnt?.toIntOrNull() ?: 0,
            cntPerPage = this.cntPerPage?.toIntOrNull() ?: 0,
            curPageNo = this.curPageNo?.toIntOrNull() ?: 0)
    }
}
