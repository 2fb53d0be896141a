package com.renlavel.lottedutyfree.main.benefit.data

import app.config.HomeInfoStore
import p7.c_2

data class AttendEvt (
        /*
         * 출석 행사코드
         */
        @c_2("baseFvrSctCd")
        var baseFvrSctCd: String = "",

        /*
         * 타이틀명
         */
        @c_2("titNm")
        var titNm: String = "",

        /*
         * 서브타이틀명
         */
        @c_2("subTitNm")
        var subTitNm: String = "",

        /*
         * 전시번호
         */
        @c_2("evtDispNo")
        var evtDispNo: String = "",

        /*
         * 이미지설명
         */
        @c_2("imgDesc")
        var imgDesc: String = "",

        /*
         * 이미지파일경로명
         */
        @c_2("imgFilePathNm")
        var imgFilePathNm: String = "",

        /*
         * 이미지첨부파일명
         */
        @c_2("imgFileNm")
        var imgFileNm: String = "",

        /*
         * 이미지시스템파일명
         */
        @c_2("imgSysFileNm")
        var imgSysFileNm: String = "",

        /*
         * 행사연계구분코드
         */
        @c_2("evtConnSctCd")
        var evtConnSctCd: String = "",

        /*
         * 연결URL
         */
        @c_2("cnctUrl")
        var cnctUrl: String = "",

        /*
         * 화면오픈유형코드
         */
        @c_2("scrnOpenTpCd")
        var scrnOpenTpCd: String = "",

        /*
         * 제공다운여부
         */
        @c_2("ofrDownYn")
        var ofrDownYn: String = "",

        /*
         * 다운로드결과코드
         */
        @c_2("downloadRsltCd")
        var downloadRsltCd: String = ""
) {
    /**
     * Read once per construction, copy() included; declared in the body, so equals, hashCode and
     * toString ignore it.
     */
    private var baseUrl: String = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    /**
     * Plain concatenation with no separators: base "img/" + path "evt/" + file "a.jpg" gives
     * "img/evt/a.jpg"; empty fields leave just the base.
     */
    val imgUrl: String
        get() = baseUrl + imgFilePathNm + imgSysFileNm

}
