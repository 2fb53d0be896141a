package com.renlavel.lottedutyfree.external.beacon.data

import json.JsonKey

/**
 * Every field has a default, so this can be built with no arguments; absent values read as ""
 * except procRslt, which is null. Paging counts and Yn flags stay strings, so parse before
 * arithmetic.
 */
data class ResGetDlvplcTcktInfoBc(
    @JsonKey("pageIndex")
    val pageIndex: String = "",
    @JsonKey("pageUnit")
    val pageUnit: String = "",
    @JsonKey("pageSize")
    val pageSize: String = "",
    @JsonKey("firstIndex")
    val firstIndex: String = "",
    @JsonKey("lastIndex")
    val lastIndex: String = "",
    @JsonKey("recordCountPerPage")
    val recordCountPerPage: String = "",
    @JsonKey("totalCount")
    val totalCount: String = "",
    @JsonKey("searchCondition")
    val searchCondition: String = "",
    @JsonKey("searchKeyword")
    val searchKeyword: String = "",
    @JsonKey("usrNo")
    val usrNo: String = "",
    @JsonKey("sessionLoginId")
    val sessionLoginId: String = "",
    @JsonKey("sessionUsrNo")
    val sessionUsrNo: String = "",
    @JsonKey("rcpYn")
    val rcpYn: String = "",
    @JsonKey("psptNoYn")
    val psptNoYn: String = "",
    @JsonKey("orderYn")
    val orderYn: String = "",
    @JsonKey("rtnCd")
    val rtnCd: String = "",
    @JsonKey("procRslt")
    val procRslt: procRslt? = null,
    @JsonKey("rcpCompleteYn")
    val rcpCompleteYn: String = ""
)
