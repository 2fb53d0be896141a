package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** 트립톡 */
data class EvtTripTalkHashtagExpMgmtList(
    /** 페이지 Index */
    @Expose
    @SerializedName("pageIndex")
    var pageIndex: Int? = null,

    /** 페이지 단위 */
    @Expose
    @SerializedName("pageUnit")
    var pageUnit: Int? = null,

    /** 페이지 사이즈 */
    @Expose
    @SerializedName("pageSize")
    var pageSize: Int? = null,

    /** 첫 페이지 Index */
    @Expose
    @SerializedName("firstIndex")
    var firstIndex: Int? = null,

    /** 마지막 페이지 Index */
    @Expose
    @SerializedName("lastIndex")
    var lastIndex: Int? = null,

    /** 페이지당 레코드 수 */
    @Expose
    @SerializedName("recordCountPerPage")
    var recordCountPerPage: Int? = null,

    /** Total 카운트 */
    @Expose
    @SerializedName("totalCount")
    var totalCount: Int? = null,

    /** 검색 조건 */
    @Expose
    @SerializedName("searchCondition")
    var searchCondition: String? = null,

    /** 검색 내용 */
    @Expose
    @SerializedName("searchKeyword")
    var searchKeyword: String? = null,

    /** 회원번호 */
    @Expose
    @SerializedName("usrNo")
    var usrNo: Any? = null,

    /** 로그인 아이디 */
    @Expose
    @SerializedName("sessionLoginId")
    var sessionLoginId: Any? = null,

    /** 세션 회원번호 */
    @Expose
    @SerializedName("sessionUsrNo")
    var sessionUsrNo: Any? = null,

    /** 전시 관리 번호 */
    @Expose
    @SerializedName("expMgmtNo")
    var expMgmtNo: Any? = null,

    /** 해시태그 */
    @Expose
    @SerializedName("hashtag")
    var hashtag: String? = null,

    /** 해시태그 건수 */
    @Expose
    @SerializedName("hashTagCnt")
    var hashTagCnt: Any? = null,

    /** 배치 등록일시 */
    @Expose
    @SerializedName("batchRegDtime")
    var batchRegDtime: Any? = null,

    /** 시스템등록자번호 */
    @Expose
    @SerializedName("sysRegrNo")
    var sysRegrNo: Any? = null,

    /** 시스템등록시간 */
    @Expose
    @SerializedName("sysRegDtime")
    var sysRegDtime: Any? = null,

    /** 시스템수정자번호 */
    @Expose
    @SerializedName("sysModrNo")
    var sysModrNo: Any? = null,

    /** 시스템수정시간 */
    @Expose
    @SerializedName("sysModDtime")
    var sysModDtime: Any? = null,

    /** 목록 내 항목 위치 (직렬화 대상 아님) */
    var itemPos: Int =0

) : Serializable
