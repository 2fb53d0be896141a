package com.renlavel.lottedutyfree.main.benefit.data

import app.config.HomeInfoStore
import json.JsonKey

/**
 * baseUrl is read from HomeInfoStore in the class body, so each instance (copy() included) keeps
 * the value current at its creation, and equals, hashCode and toString ignore it. getImgUrl joins
 * base, path and system file name with no separator.
 */
data class EtcBnrEvtListItem(
        // 혜택상세 구분 코드
        @JsonKey("baseFvrSctCd")
        var baseFvrSctCd: String = "",

        // 제목 명
        @JsonKey("titNm")
        var titNm: String = "",

        // 부제목 명
        @JsonKey("subTitNm")
        var subTitNm: String = "",

        // 행사 전시 번호
        @JsonKey("evtDispNo")
        var evtDispNo: String = "",

        // 이미지 설명
        @JsonKey("imgDesc")
        var imgDesc: String = "",

        // 이미지 파일 경로 명
        @JsonKey("imgFilePathNm")
        var imgFilePathNm: String = "",

        // 이미지 파일 명
        @JsonKey("imgFileNm")
        var imgFileNm: String = "",

        // 이미지 시스템 파일 명
        @JsonKey("imgSysFileNm")
        var imgSysFileNm: String = "",

        // 행사 연결구분 코드
        @JsonKey("evtConnSctCd")
        var evtConnSctCd: String = "",

        // 연결 url
        @JsonKey("cnctUrl")
        var cnctUrl: String = "",

        // 화면 오픈 유형 코드
        @JsonKey("scrnOpenTpCd")
        var scrnOpenTpCd: String = "",

        // 혜택 행사 전시 번호
        @JsonKey("tdsbnftEvtDispNo")
        var tdsbnftEvtDispNo: String = "",

        // 제공 다운로드 Y:여부
        @JsonKey("ofrDownYn")
        var ofrDownYn: String = "",

        // 다운로드 결과 코드
        @JsonKey("downloadRsltCd")
        var downloadRsltCd: String = "") {

    // 생성 시점의 전시 이미지 기본 url
    private var baseUrl: String = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    // 이미지 url
    fun getImgUrl() = baseUrl + imgFilePathNm + imgSysFileNm
}
