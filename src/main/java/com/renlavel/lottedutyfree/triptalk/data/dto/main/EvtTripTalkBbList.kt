package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable
import q7.a_2
import q7.c_2

/**
 * Every property is nullable and defaults to null, so an instance with no arguments is valid and
 * callers must handle null for each field. Counts such as recommCnt and cmntCnt, and the Yn flags,
 * are Strings, so they need parsing or string comparison, and usrNo, sessionLoginId, sessionUsrNo
 * and bbMbrNo are Any? and need a cast. The key given for sysRegData is "sysRegDate", so searching
 * by one name misses the other. Because of java.io.Serializable, every value stored in the two
 * ArrayList fields must also be Serializable, or Java serialization fails at runtime. The private
 * properties still count in the generated equals, hashCode, toString and copy, even though nothing
 * outside the class can read them.
 */
data class EvtTripTalkBbList(
        @a_2 @c_2("pageIndex") var pageIndex: Int? = null, @a_2 @c_2("pageUnit") var pageUnit: Int? = null, @a_2 @c_2("pageSize") var pageSize: Int? = null, @a_2 @c_2("firstIndex") var firstIndex: Int? = null, @a_2 @c_2("lastIndex") var lastIndex: Int? = null, @a_2 @c_2("recordCountPerPage") var recordCountPerPage: Int? = null, @a_2 @c_2("totalCount") var totalCount: Int? = null, @a_2 @c_2(
        "searchCondition"
) var searchCondition: String? = null, @a_2 @c_2("searchKeyword") var searchKeyword: String? = null, @a_2 @c_2("usrNo") var usrNo: Any? = null, @a_2 @c_2(
        "sessionLoginId"
) var sessionLoginId: Any? = null, @a_2 @c_2("sessionUsrNo") var sessionUsrNo: Any? = null, @a_2 @c_2(
        "bbcNo"
) var bbcNo: String? = null, @a_2 @c_2("hashTagCont") var hashTagCont: String? = null, @a_2 @c_2(
        "sharePrmsYn"
) var sharePrmsYn: String? = null, @a_2 @c_2(
        "evtTripTalkAppxFileList"
) var evtTripTalkAppxFileList: ArrayList<EvtTripTalkAppxFileList>? = null, @a_2 @c_2(
        "mbrNo"
) var mbrNo: String? = null, @a_2 @c_2("bbcCont") var bbcCont: String? = null, @a_2 @c_2(
        "bbMbrNo"
) var bbMbrNo: Any? = null,
@a_2 @c_2("bbMbrMaskId") var bbMbrMaskId: String? = null, @a_2 @c_2(
        "mbrMaskId"
) val mbrMaskId: String? = null, @a_2 @c_2("recommCnt") var recommCnt: String? = null, @a_2 @c_2(
        "recommYn"
) var recommYn: String? = null, @a_2 @c_2("cmntCnt") var cmntCnt: String? = null, @a_2 @c_2(
        "cmntNo"
) var cmntNo: String? = null, @a_2 @c_2("cmntMbrNo") var cmntMbrNo: String? = null,
@a_2 @c_2("cmntMbrMaskId") var cmntMbrMaskId: String? = null, @a_2 @c_2("cmntCont") var cmntCont: String? = null, @a_2 @c_2(
        "cmntRegDtime"
) var cmntRegDtime: String? = null, @a_2 @c_2("bbRegDtime") private var bbRegDtime: String? = null, @a_2 @c_2(
        "onlyImgYn"
) private var onlyImgYn: String? = null, @a_2 @c_2("bbCnt") private var bbCnt: String? = null, @a_2 @c_2(
        "cntryCd"
) private var cntryCd: String? = null, @a_2 @c_2("langCd") private var langCd: String? = null, @a_2 @c_2(
        "sysRegrNo"
) private var sysRegrNo: String? = null, @a_2 @c_2("sysRegDate") val sysRegData: String? = null, @a_2 @c_2(
        "sysRegDtime"
) var sysRegDtime: String? = null, @a_2 @c_2(
        "sysModrNo"
) private var sysModrNo: String? = null, @a_2 @c_2("sysModDtime") private var sysModDtime: String? = null, @a_2 @c_2(
        "baseDtime"
) val baseDtime: String? = null, @a_2 @c_2("sndPlayPrmsYn") var sndPlayPrmsYn: String? = null, @a_2 @c_2(
        "trtNtcNo"
) val trtNtcNo: String? = null, @a_2 @c_2("trtPlcNm") var trtPlcNm: String? = null, @a_2 @c_2(
        "trtPlcNmDtl"
) var trtPlcNmDtl: String? = null, @a_2 @c_2("latitudeVal") val latitudeVal: String? = null, @a_2 @c_2(
        "longitudeVal"
) val longitudeVal: String? = null, @a_2 @c_2("locationYn") var locationYn: String? = null, @a_2 @c_2(
        "dclrYn"
) var dclrYn: String? = null, @a_2 @c_2("brndYn") var brndYn: String? = null, @a_2 @c_2(
        "mastInflnrNm"
) var mastInflnrNm: String? = null, @a_2 @c_2("bbcDelYn") var bbcDelYn: String? = null, @a_2 @c_2(
        "cmntNtcDiv"
) var cmntNtcDiv: String? = null, @a_2 @c_2("recommRnk") var recommRnk: String? = null, @a_2 @c_2(
        "bbcApprStatCd"
) val bbcApprStatCd: String? = null, @a_2 @c_2(
        "bbcApprStatNm"
) val bbcApprStatNm: String? = null, @a_2 @c_2(
        "apprGvbkCausCont"
) val apprGvbkCausCont: String? = null, @a_2 @c_2("evtTripTalkPrdList") var evtTripTalkPrdList: ArrayList<EvtTripTalkPrdList>? = null, @a_2 @c_2(
        "prdRegYn"
) var prdRegYn: String? = null, @a_2 @c_2(
        "rkgnHashtagCont"
) var rkgnHashtagCont: String? = null, @a_2 @c_2("cntryPosNo") var cntryPosNo: String? = null, @a_2 @c_2(
        "cityPosNo"
) var cityPosNo: String? = null, @a_2 @c_2("rnngKwd") var rnngKwd: String? = null, @a_2 @c_2(
        "prflImgFilePathNm"
) var prflImgFilePathNm: String? = null, @a_2 @c_2("prflImgSysFileNm") var prflImgSysFileNm: String? = null
) : Serializable
