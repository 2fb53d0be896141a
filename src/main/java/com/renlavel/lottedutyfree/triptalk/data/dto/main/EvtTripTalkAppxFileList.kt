package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable

import q7.a_2
import q7.c_2

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and any value not supplied stays null. Check for null before use. Java serialization throws
 * NotSerializableException if a value held in an Any? field is not itself Serializable. Because
 * equals and hashCode cover these vars, changing one breaks hash-based lookups.
 */
data class EvtTripTalkAppxFileList(
    @a_2 @c_2("pageIndex") var pageIndex: Int? = null,
    @a_2 @c_2("pageUnit") var pageUnit: Int? = null,
    @a_2 @c_2("pageSize") var pageSize: Int? = null,
    @a_2 @c_2("firstIndex") var firstIndex: Int? = null,
    @a_2 @c_2("lastIndex") var lastIndex: Int? = null,
    @a_2 @c_2("recordCountPerPage") var recordCountPerPage: Int? = null,
    @a_2 @c_2("totalCount") var totalCount: Int? = null,
    @a_2 @c_2("searchCondition") var searchCondition: String? = null,
    @a_2 @c_2("searchKeyword") var searchKeyword: String? = null,
    @a_2 @c_2("usrNo") var usrNo: Any? = null,
    @a_2 @c_2("sessionLoginId") var sessionLoginId: Any? = null,
    @a_2 @c_2("sessionUsrNo") var sessionUsrNo: Any? = null,
    @a_2 @c_2("bbcAppxFileNo") var bbcAppxFileNo: String? = null,
    @a_2 @c_2("bbcNo") var bbcNo: String? = null,
    @a_2 @c_2("appxFilePathNm") var appxFilePathNm: String? = null,
    @a_2 @c_2("appxFileNm") var appxFileNm: String? = null,
    @a_2 @c_2("appxFileSysFileNm") var appxFileSysFileNm: String? = null,
    @a_2 @c_2("appxFileTpSct") var appxFileTpSct: String? = null,
    @a_2 @c_2("videoConvYn") var videoConvYn: String? = null,
    @a_2 @c_2("trtAppxFileUrl") var trtAppxFileUrl: String? = null,
    @a_2 @c_2("thumbnailUrl") var thumbnailUrl: String? = null,
    @a_2 @c_2("prflImgFilePathNm") var prflImgFilePathNm: String? = null,
    @a_2 @c_2("prflImgSysFileNm") var prflImgSysFileNm: String? = null,
    @a_2 @c_2("sysRegrNo") var sysRegrNo: String? = null,
    @a_2 @c_2("sysRegDtime") var sysRegDtime: String? = null,
    @a_2 @c_2("sysModrNo") var sysModrNo: Any? = null,
    @a_2 @c_2("sysModDtime") var sysModDtime: Any? = null,
    @a_2 @c_2("appxFileOrgResol") var appxFileOrgResol: Any? = null,
    @a_2 @c_2("apiErrCd") var apiErrCd: Any? = null
) : Serializable
