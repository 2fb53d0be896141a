/*
 * Holds paging and search fields that Gson maps from JSON by their @SerializedName keys. Every
 * field is nullable and defaults to null, so a key missing from the JSON leaves its field null.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * pageIndex, totalCount and the other counts are Int, but curPageNo, totCnt and cntPerPage are
 * String, so they must be parsed before any arithmetic.
 */
data class PagingInfo(
    @Expose
    @SerializedName("pageIndex")
    var pageIndex: Int? = null,
    @Expose
    @SerializedName("pageUnit")
    var pageUnit: Int? = null,
    @Expose
    @SerializedName("pageSize")
    var pageSize: Int? = null,
    @Expose
    @SerializedName("firstIndex")
    var firstIndex: Int? = null,
    @Expose
    @SerializedName("lastIndex")
    var lastIndex: Int? = null,
    @Expose
    @SerializedName("recordCountPerPage")
    var recordCountPerPage: Int? = null,
    @Expose
    @SerializedName("totalCount")
    var totalCount: Int? = null,
    @Expose
    @SerializedName("searchCondition")
    var searchCondition: String? = null,
    @Expose
    @SerializedName("searchKeyword")
    var searchKeyword: String? = null,
    @Expose
    @SerializedName("curPageNo")
    var curPageNo: String? = null,
    @Expose
    @SerializedName("totCnt")
    var totCnt: String? = null,
    @Expose
    @SerializedName("cntPerPage")
    var cntPerPage: String? = null
) {

}
