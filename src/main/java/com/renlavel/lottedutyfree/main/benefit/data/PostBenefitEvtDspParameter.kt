/*
 * Bundles request parameters for a benefit event display query; every field has a default, so a
 * no-argument instance starts with fixed codes, empty mutable lists, filterYn "N" and a null
 * pagingInfo until a PostPagingInfo is assigned.
 */
package com.renlavel.lottedutyfree.main.benefit.data

data class PostBenefitEvtDspParameter(
    var evtDispTpStr: String = "ON",
    var dvcCd: String = "01",
    var langCd: String = "KO",
    var cntryCd: String = "KR",
    var evtDispImgTpCd: String = "07",
    var evtDispTpCd: String = "",
    var originalEvtDispTpCd: String = "",
    var evtDspSctCd: String = "",
    var evtDispTgtSctCd: String = "",
    var evtDispNoList: ArrayList<String> = ArrayList(),//이벤트 번호 리스트
    var brndNoList: ArrayList<String> = ArrayList(),//브랜드 번호 리스트
    var filterYn: String = "N",
    //페이징 정보
    var pagingInfo: PostPagingInfo? = null,
    var eventType: String = "",
)
