/*
 * Holds one item of a paged trip-talk list response as read from JSON by Gson, with paging and
 * search values alongside the fields of a single post and a single comment. Every property is
 * nullable and defaults to null, so the object can be built with no arguments and a key missing
 * from the JSON simply stays null. The class implements java.io.Serializable, so a parsed instance
 * can also be passed through Java serialization.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvtTripTalkBbList(
        @Expose @SerializedName("pageIndex") var pageIndex: Int? = null, @Expose @SerializedName("pageUnit") var pageUnit: Int? = null, @Expose @SerializedName("pageSize") var pageSize: Int? = null, @Expose @SerializedName("firstIndex") var firstIndex: Int? = null, @Expose @SerializedName("lastIndex") var lastIndex: Int? = null, @Expose @SerializedName("recordCountPerPage") var recordCountPerPage: Int? = null, @Expose @SerializedName("totalCount") var totalCount: Int? = null, @Expose @SerializedName(
        "searchCondition"
) var searchCondition: String? = null, @Expose @SerializedName("searchKeyword") var searchKeyword: String? = null, @Expose @SerializedName("usrNo") var usrNo: Any? = null, @Expose @SerializedName(
        "sessionLoginId"
) var sessionLoginId: Any? = null, @Expose @SerializedName("sessionUsrNo") var sessionUsrNo: Any? = null, @Expose @SerializedName(
        "bbcNo"
) var bbcNo: String? = null, @Expose @SerializedName("hashTagCont") var hashTagCont: String? = null, @Expose @SerializedName(
        "sharePrmsYn"
) var sharePrmsYn: String? = null, @Expose @SerializedName(
        "evtTripTalkAppxFileList"
) var evtTripTalkAppxFileList: ArrayList<EvtTripTalkAppxFileList>? = null, @Expose @SerializedName(
        "mbrNo"
) var mbrNo: String? = null, @Expose @SerializedName("bbcCont") var bbcCont: String? = null, @Expose @SerializedName(
        "bbMbrNo"
) var bbMbrNo: Any? = null,
@Expose @SerializedName("bbMbrMaskId") var bbMbrMaskId: String? = null, @Expose @SerializedName(
        "mbrMaskId"
) val mbrMaskId: String? = null, @Expose @SerializedName("recommCnt") var recommCnt: String? = null, @Expose @SerializedName(
        "recommYn"
) var recommYn: String? = null, @Expose @SerializedName("cmntCnt") var cmntCnt: String? = null, @Expose @SerializedName(
        "cmntNo"
) var cmntNo: String? = null, @Expose @SerializedName("cmntMbrNo") var cmntMbrNo: String? = null,
@Expose @SerializedName("cmntMbrMaskId") var cmntMbrMaskId: String? = null, @Expose @SerializedName("cmntCont") var cmntCont: String? = null, @Expose @SerializedName(
        "cmntRegDtime"
) var cmntRegDtime: String? = null, @Expose @SerializedName("bbRegDtime") private var bbRegDtime: String? = null, @Expose @SerializedName(
        "onlyImgYn"
) private var onlyImgYn: String? = null, @Expose @SerializedName("bbCnt") private var bbCnt: String? = null, @Expose @SerializedName(
        "cntryCd"
) private var cntryCd: String? = null, @Expose @SerializedName("langCd") private var langCd: String? = null, @Expose @SerializedName(
        "sysRegrNo"
) private var sysRegrNo: String? = null, @Expose @SerializedName("sysRegDate") val sysRegData: String? = null, @Expose @SerializedName(
        "sysRegDtime"
) var sysRegDtime: String? = null, @Expose @SerializedName(
        "sysModrNo"
) private var sysModrNo: String? = null, @Expose @SerializedName("sysModDtime") private var sysModDtime: String? = null, @Expose @SerializedName(
        "baseDtime"
) val baseDtime: String? = null, @Expose @SerializedName("sndPlayPrmsYn") var sndPlayPrmsYn: String? = null, @Expose @SerializedName(
        "trtNtcNo"
) val trtNtcNo: String? = null, @Expose @SerializedName("trtPlcNm") var trtPlcNm: String? = null, @Expose @SerializedName(
        "trtPlcNmDtl"
) var trtPlcNmDtl: String? = null, @Expose @SerializedName("latitudeVal") val latitudeVal: String? = null, @Expose @SerializedName(
        "longitudeVal"
) val longitudeVal: String? = null, @Expose @SerializedName("locationYn") var locationYn: String? = null, @Expose @SerializedName(
        "dclrYn"
) var dclrYn: String? = null, @Expose @SerializedName("brndYn") var brndYn: String? = null, @Expose @SerializedName(
        "mastInflnrNm"
) var mastInflnrNm: String? = null, @Expose @SerializedName("bbcDelYn") var bbcDelYn: String? = null, @Expose @SerializedName(
        "cmntNtcDiv"
) var cmntNtcDiv: String? = null, @Expose @SerializedName("recommRnk") var recommRnk: String? = null, @Expose @SerializedName(
        "bbcApprStatCd"
) val bbcApprStatCd: String? = null, @Expose @SerializedName(
        "bbcApprStatNm"
) val bbcApprStatNm: String? = null, @Expose @SerializedName(
        "apprGvbkCausCont"
) val apprGvbkCausCont: String? = null, @Expose @SerializedName("evtTripTalkPrdList") var evtTripTalkPrdList: ArrayList<EvtTripTalkPrdList>? = null, @Expose @SerializedName(
        "prdRegYn"
) var prdRegYn: String? = null, @Expose @SerializedName(
        "rkgnHashtagCont"
) var rkgnHashtagCont: String? = null, @Expose @SerializedName("cntryPosNo") var cntryPosNo: String? = null, @Expose @SerializedName(
        "cityPosNo"
) var cityPosNo: String? = null, @Expose @SerializedName("rnngKwd") var rnngKwd: String? = null, @Expose @SerializedName(
        "prflImgFilePathNm"
) var prflImgFilePathNm: String? = null, @Expose @SerializedName("prflImgSysFileNm") var prflImgSysFileNm: String? = null
) : Serializable
