/*
 * Carries one attached-file record from a trip-talk post together with paging, search, session and
 * audit fields, mapped from JSON by Gson through each @SerializedName key. Every property is a
 * nullable var defaulting to null, so a key absent from the response leaves its field null rather
 * than failing. Implementing Serializable lets the whole record be passed through Java
 * serialization.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use so the null defaults apply. Fields typed Any? take whatever JSON
 * shape arrives; Gson turns a JSON number there into a Double and an object into a map, so callers
 * must check the runtime type before use.
 */
data class EvtTripTalkAppxFileList(
    @Expose @SerializedName("pageIndex") var pageIndex: Int? = null,
    @Expose @SerializedName("pageUnit") var pageUnit: Int? = null,
    @Expose @SerializedName("pageSize") var pageSize: Int? = null,
    @Expose @SerializedName("firstIndex") var firstIndex: Int? = null,
    @Expose @SerializedName("lastIndex") var lastIndex: Int? = null,
    @Expose @SerializedName("recordCountPerPage") var recordCountPerPage: Int? = null,
    @Expose @SerializedName("totalCount") var totalCount: Int? = null,
    @Expose @SerializedName("searchCondition") var searchCondition: String? = null,
    @Expose @SerializedName("searchKeyword") var searchKeyword: String? = null,
    @Expose @SerializedName("usrNo") var usrNo: Any? = null,
    @Expose @SerializedName("sessionLoginId") var sessionLoginId: Any? = null,
    @Expose @SerializedName("sessionUsrNo") var sessionUsrNo: Any? = null,
    @Expose @SerializedName("bbcAppxFileNo") var bbcAppxFileNo: String? = null,
    @Expose @SerializedName("bbcNo") var bbcNo: String? = null,
    @Expose @SerializedName("appxFilePathNm") var appxFilePathNm: String? = null,
    @Expose @SerializedName("appxFileNm") var appxFileNm: String? = null,
    @Expose @SerializedName("appxFileSysFileNm") var appxFileSysFileNm: String? = null,
    @Expose @SerializedName("appxFileTpSct") var appxFileTpSct: String? = null,
    @Expose @SerializedName("videoConvYn") var videoConvYn: String? = null,
    @Expose @SerializedName("trtAppxFileUrl") var trtAppxFileUrl: String? = null,
    @Expose @SerializedName("thumbnailUrl") var thumbnailUrl: String? = null,
    @Expose @SerializedName("prflImgFilePathNm") var prflImgFilePathNm: String? = null,
    @Expose @SerializedName("prflImgSysFileNm") var prflImgSysFileNm: String? = null,
    @Expose @SerializedName("sysRegrNo") var sysRegrNo: String? = null,
    @Expose @SerializedName("sysRegDtime") var sysRegDtime: String? = null,
    @Expose @SerializedName("sysModrNo") var sysModrNo: Any? = null,
    @Expose @SerializedName("sysModDtime") var sysModDtime: Any? = null,
    @Expose @SerializedName("appxFileOrgResol") var appxFileOrgResol: Any? = null,
    @Expose @SerializedName("apiErrCd") var apiErrCd: Any? = null
) : Serializable
