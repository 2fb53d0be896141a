package com.renlavel.lottedutyfree.external.beacon.data

/**
 * Every field is a String that defaults to empty, so counts and indexes such as totalCount or
 * processedCnt arrive as text for the caller to parse. An empty value cannot be told apart from
 * one never set.
 */
data class procRslt(@field:p7.c_2("pageIndex") val pageIndex: String = "",
    @field:p7.c_2("pageUnit") val pageUnit: String = "",
    @field:p7.c_2("pageSize") val pageSize: String = "",
    @field:p7.c_2("firstIndex") val firstIndex: String = "",
    @field:p7.c_2("lastIndex") val lastIndex: String = "",
    @field:p7.c_2("recordCountPerPage") val recordCountPerPage: String = "",
    @field:p7.c_2("totalCount") val totalCount: String = "",
    @field:p7.c_2("searchCondition") val searchCondition: String = "",
    @field:p7.c_2("searchKeyword") val searchKeyword: String = "",
    @field:p7.c_2("usrNo") val usrNo: String = "",
    @field:p7.c_2("sessionLoginId") val sessionLoginId: String = "",
    @field:p7.c_2("sessionUsrNo") val sessionUsrNo: String = "",
    @field:p7.c_2("resultKey") val resultKey: String = "",
    @field:p7.c_2("failCausDesc") val failCausDesc: String = "",
    @field:p7.c_2("procRsltCd") val procRsltCd: String = "",
    @field:p7.c_2("langCd") val langCd: String = "",
    @field:p7.c_2("failCausCd") val failCausCd: String = "",
    @field:p7.c_2("cntryCd") val cntryCd: String = "",
    @field:p7.c_2("processedCnt") val processedCnt: String = "",
    @field:p7.c_2("procRsltMsg") val procRsltMsg: String = "",
    @field:p7.c_2("messageArgs") val messageArgs: String = ""
)
