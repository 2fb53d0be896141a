/*
 * Groups search filters for a best-ranking request, with every field mutable so callers can fill
 * lists and amounts in place before use.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model.EventPaging

/**
 * Defaults: prdBestPageYn "Y", paging EventPaging(1, 100), every other field empty.
 */
data class BestMoreLanguagePostApiBody(
    /** 조회구분번호 */
    var srchSctNo: MutableList<String> = mutableListOf(),
    /** Paging Info */
    var pagingInfo : EventPaging = EventPaging(1, 100),
    /** language 코드 */
    var useLangcd : String = "",
    /** 베스트관 조회여부 */
    var prdBestPageYn: String = "Y",
    /** 국내여행자용조회구분 */
    var soYn : String = "",
    /** 브랜드번호리스트 */
    var brndNoList: ArrayList<String> = arrayListOf(),
    /** 나이옵션 리스트 */
    var ageOptList: MutableList<String> = mutableListOf(),
    /** 시작금액 */
    var startAmt: String = "",
    /** 종료금액 */
    var endAmt: String = "",
    var prdAttrCdList: MutableList<String> = mutableListOf()
)
