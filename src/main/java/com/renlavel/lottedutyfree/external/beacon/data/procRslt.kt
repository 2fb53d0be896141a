/*
 * Holds one result record read by Gson: paging values, search terms, session user fields, and
 * processing outcome codes and messages. Every value is a String, so counts and indexes such as
 * totalCount or processedCnt must be parsed before any arithmetic.
 */
package com.renlavel.lottedutyfree.external.beacon.data

data class procRslt(@field:com.google.gson.annotations.SerializedName("pageIndex") val pageIndex: String = "",
    @field:com.google.gson.annotations.SerializedName("pageUnit") val pageUnit: String = "",
    @field:com.google.gson.annotations.SerializedName("pageSize") val pageSize: String = "",
    @field:com.google.gson.annotations.SerializedName("firstIndex") val firstIndex: String = "",
    @field:com.google.gson.annotations.SerializedName("lastIndex") val lastIndex: String = "",
    @field:com.google.gson.annotations.SerializedName("recordCountPerPage") val recordCountPerPage: String = "",
    @field:com.google.gson.annotations.SerializedName("totalCount") val totalCount: String = "",
    @field:com.google.gson.annotations.SerializedName("searchCondition") val searchCondition: String = "",
    @field:com.google.gson.annotations.SerializedName("searchKeyword") val searchKeyword: String = "",
    @field:com.google.gson.annotations.SerializedName("usrNo") val usrNo: String = "",
    @field:com.google.gson.annotations.SerializedName("sessionLoginId") val sessionLoginId: String = "",
    @field:com.google.gson.annotations.SerializedName("sessionUsrNo") val sessionUsrNo: String = "",
    @field:com.google.gson.annotations.SerializedName("resultKey") val resultKey: String = "",
    @field:com.google.gson.annotations.SerializedName("failCausDesc") val failCausDesc: String = "",
    @field:com.google.gson.annotations.SerializedName("procRsltCd") val procRsltCd: String = "",
    @field:com.google.gson.annotations.SerializedName("langCd") val langCd: String = "",
    @field:com.google.gson.annotations.SerializedName("failCausCd") val failCausCd: String = "",
    @field:com.google.gson.annotations.SerializedName("cntryCd") val cntryCd: String = "",
    @field:com.google.gson.annotations.SerializedName("processedCnt") val processedCnt: String = "",
    @field:com.google.gson.annotations.SerializedName("procRsltMsg") val procRsltMsg: String = "",
    @field:com.google.gson.annotations.SerializedName("messageArgs") val messageArgs: String = ""
)
