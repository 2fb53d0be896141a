package com.renlavel.lottedutyfree.main.benefit.data

import app.config.HomeInfoStore
import com.google.gson.annotations.SerializedName

/**
 * baseUrl is read from HomeInfoStore in the class body, so each instance (copy() included) keeps
 * the value current at its creation, and equals, hashCode and toString ignore it. getImgUrl joins
 * base, path and system file name with no separator.
 */
data class EtcBnrEvtListItem(
        // 혜택상세 구분 코드
        @SerializedName("baseFvrSctCd")
        var baseFvrSctCd: String = "",

        // 제목 명
        @SerializedName("titNm")
        var titNm: String = "",

        // 부제목 명
        @SerializedName("subTitNm")
        var subTitNm: String = "",

        // 행사 전시 번호
        @SerializedName("evtDispNo")
        var evtDispNo: String = "",

        // 이미지 설명
        @SerializedName("imgDesc")
        var imgDesc: String = "",

        // 이미지 파일 경로 명
        @SerializedName("imgFilePathNm")
        var imgFilePathNm: String = "",

        // 이미지 파일 명
        @SerializedName("imgFileNm")
        var imgFileNm: String = "",

        // 이미지 시스템 파일 명
        @SerializedName("imgSysFileNm")
        var imgSysFileNm: String = "",

        // 행사 연결구분 코드
        @SerializedName("evtConnSctCd")
        var evtConnSctCd: String = "",

        // 연결 url
        @SerializedName("cnctUrl")
        var cnctUrl: String = "",

        // 화면 오픈 유형 코드
        @SerializedName("scrnOpenTpCd")
        var scrnOpenTpCd: String = "",

        // 혜택 행사 전시 번호
        @SerializedName("tdsbnftEvtDispNo")
        var tdsbnftEvtDispNo: String = "",

        // 제공 다운로드 Y:여부
        @SerializedName("ofrDownYn")
        var ofrDownYn: String = "",

        // 다운로드 결과 코드
        @SerializedName("downloadRsltCd")
        var downloadRsltCd: String = "") {

    // 생성 시점의 전시 이미지 기본 url
    private var baseUrl: String = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    // 이미지 url
    fun getImgUrl() = baseUrl + imgFilePathNm + imgSysFileNm
}
