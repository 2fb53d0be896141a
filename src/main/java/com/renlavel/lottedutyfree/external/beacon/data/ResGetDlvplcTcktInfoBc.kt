/*
 * Holds a JSON response that Gson maps field by field through each @SerializedName key. It carries
 * paging values, search terms, user and session identifiers, several Yn-suffixed flags, a return
 * code and a nested procRslt object.
 */
package com.renlavel.lottedutyfree.external.beacon.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use; keys
 * missing from the JSON then keep their defaults rather than becoming null. procRslt alone is
 * nullable and stays null when absent. Paging counts such as totalCount arrive as strings and must
 * be parsed before any arithmetic.
 */
data class ResGetDlvplcTcktInfoBc(
    @SerializedName("pageIndex")
    val pageIndex: String = "",
    @SerializedName("pageUnit")
    val pageUnit: String = "",
    @SerializedName("pageSize")
    val pageSize: String = "",
    @SerializedName("firstIndex")
    val firstIndex: String = "",
    @SerializedName("lastIndex")
    val lastIndex: String = "",
    @SerializedName("recordCountPerPage")
    val recordCountPerPage: String = "",
    @SerializedName("totalCount")
    val totalCount: String = "",
    @SerializedName("searchCondition")
    val searchCondition: String = "",
    @SerializedName("searchKeyword")
    val searchKeyword: String = "",
    @SerializedName("usrNo")
    val usrNo: String = "",
    @SerializedName("sessionLoginId")
    val sessionLoginId: String = "",
    @SerializedName("sessionUsrNo")
    val sessionUsrNo: String = "",
    @SerializedName("rcpYn")
    val rcpYn: String = "",
    @SerializedName("psptNoYn")
    val psptNoYn: String = "",
    @SerializedName("orderYn")
    val orderYn: String = "",
    @SerializedName("rtnCd")
    val rtnCd: String = "",
    @SerializedName("procRslt")
    val procRslt: procRslt? = null,
    @SerializedName("rcpCompleteYn")
    val rcpCompleteYn: String = ""
)
