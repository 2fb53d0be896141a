package com.renlavel.lottedutyfree.triptalk.data.dto.main

import q7.a_2
import q7.c_2

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments. The
 * page counters are Int, but curPageNo, totCnt and cntPerPage are String and need parsing before
 * any arithmetic.
 */
data class PagingInfo(
    @a_2
    @c_2("pageIndex")
    var pageIndex: Int? = null,
    @a_2
    @c_2("pageUnit")
    var pageUnit: Int? = null,
    @a_2
    @c_2("pageSize")
    var pageSize: Int? = null,
    @a_2
    @c_2("firstIndex")
    var firstIndex: Int? = null,
    @a_2
    @c_2("lastIndex")
    var lastIndex: Int? = null,
    @a_2
    @c_2("recordCountPerPage")
    var recordCountPerPage: Int? = null,
    @a_2
    @c_2("totalCount")
    var totalCount: Int? = null,
    @a_2
    @c_2("searchCondition")
    var searchCondition: String? = null,
    @a_2
    @c_2("searchKeyword")
    var searchKeyword: String? = null,
    @a_2
    @c_2("curPageNo")
    var curPageNo: String? = null,
    @a_2
    @c_2("totCnt")
    var totCnt: String? = null,
    @a_2
    @c_2("cntPerPage")
    var cntPerPage: String? = null
) {

}
