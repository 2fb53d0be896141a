package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable

import json.ExposedField
import json.JsonFieldName

/** 트립톡 */
data class EvtTripTalkHashtagExpMgmtList(
    /** 페이지 Index */
    @ExposedField
    @JsonFieldName("pageIndex")
    var pageIndex: Int? = null,

    /** 페이지 단위 */
    @ExposedField
    @JsonFieldName("pageUnit")
    var pageUnit: Int? = null,

    /** 페이지 사이즈 */
    @ExposedField
    @JsonFieldName("pageSize")
    var pageSize: Int? = null,

    /** 첫 페이지 Index */
    @ExposedField
    @JsonFieldName("firstIndex")
    var firstIndex: Int? = null,

    /** 마지막 페이지 Index */
    @ExposedField
    @JsonFieldName("lastIndex")
    var lastIndex: Int? = null,

    /** 페이지당 레코드 수 */
    @ExposedField
    @JsonFieldName("recordCountPerPage")
    var recordCountPerPage: Int? = null,

    /** Total 카운트 */
    @ExposedField
    @JsonFieldName("totalCount")
    var totalCount: Int? = null,

    /** 검색 조건 */
    @ExposedField
    @JsonFieldName("searchCondition")
    var searchCondition: String? = null,

    /** 검색 내용 */
    @ExposedField
    @JsonFieldName("searchKeyword")
    var searchKeyword: String? = null,

    /** 회원번호 */
    @ExposedField
    @JsonFieldName("usrNo")
    var usrNo: Any? = null,

    /** 로그인 아이디 */
    @ExposedField
    @JsonFieldName("sessionLoginId")
    var sessionLoginId: Any? = null,

    /** 세션 회원번호 */
    @ExposedField
    @JsonFieldName("sessionUsrNo")
    var sessionUsrNo: Any? = null,

    /** 전시 관리 번호 */
    @ExposedField
    @JsonFieldName("expMgmtNo")
    var expMgmtNo: Any? = null,

    /** 해시태그 */
    @ExposedField
    @JsonFieldName("hashtag")
    var hashtag: String? = null,

    /** 해시태그 건수 */
    @ExposedField
    @JsonFieldName("hashTagCnt")
    var hashTagCnt: Any? = null,

    /** 배치 등록일시 */
    @ExposedField
    @JsonFieldName("batchRegDtime")
    var batchRegDtime: Any? = null,

    /** 시스템등록자번호 */
    @ExposedField
    @JsonFieldName("sysRegrNo")
    var sysRegrNo: Any? = null,

    /** 시스템등록시간 */
    @ExposedField
    @JsonFieldName("sysRegDtime")
    var sysRegDtime: Any? = null,

    /** 시스템수정자번호 */
    @ExposedField
    @JsonFieldName("sysModrNo")
    var sysModrNo: Any? = null,

    /** 시스템수정시간 */
    @ExposedField
    @JsonFieldName("sysModDtime")
    var sysModDtime: Any? = null,

    /** 목록 내 항목 위치 (직렬화 대상 아님) */
    var itemPos: Int =0

) : Serializable
