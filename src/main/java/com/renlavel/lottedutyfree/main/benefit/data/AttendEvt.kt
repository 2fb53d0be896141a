/*
 * Holds the Gson-mapped fields of an attendance event entry, from its title texts and display
 * number to link and download-result codes. It also builds a full image address by joining a
 * display image base URL with the entry's path and system file name. Every property defaults to an
 * empty string, so absent JSON keys leave empty text rather than null.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import app.config.HomeInfoStore
import com.google.gson.annotations.SerializedName

data class AttendEvt (
        /*
         * 출석 행사코드
         */
        @SerializedName("baseFvrSctCd")
        var baseFvrSctCd: String = "",

        /*
         * 타이틀명
         */
        @SerializedName("titNm")
        var titNm: String = "",

        /*
         * 서브타이틀명
         */
        @SerializedName("subTitNm")
        var subTitNm: String = "",

        /*
         * 전시번호
         */
        @SerializedName("evtDispNo")
        var evtDispNo: String = "",

        /*
         * 이미지설명
         */
        @SerializedName("imgDesc")
        var imgDesc: String = "",

        /*
         * 이미지파일경로명
         */
        @SerializedName("imgFilePathNm")
        var imgFilePathNm: String = "",

        /*
         * 이미지첨부파일명
         */
        @SerializedName("imgFileNm")
        var imgFileNm: String = "",

        /*
         * 이미지시스템파일명
         */
        @SerializedName("imgSysFileNm")
        var imgSysFileNm: String = "",

        /*
         * 행사연계구분코드
         */
        @SerializedName("evtConnSctCd")
        var evtConnSctCd: String = "",

        /*
         * 연결URL
         */
        @SerializedName("cnctUrl")
        var cnctUrl: String = "",

        /*
         * 화면오픈유형코드
         */
        @SerializedName("scrnOpenTpCd")
        var scrnOpenTpCd: String = "",

        /*
         * 제공다운여부
         */
        @SerializedName("ofrDownYn")
        var ofrDownYn: String = "",

        /*
         * 다운로드결과코드
         */
        @SerializedName("downloadRsltCd")
        var downloadRsltCd: String = ""
) {
    /**
     * Read from the HomeInfoStore singleton once, when the instance is created, so a later change
     * to the home info's dispImgBaseUrl does not reach existing instances. Being declared in the
     * body, it takes no part in the data class's equals, hashCode, toString or copy.
     */
    private var baseUrl: String = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    /**
     * Recomputed on every read with plain concatenation and no separators, so the parts must carry
     * their own slashes: base "B", path "p/" and system file "f.jpg" give "Bp/f.jpg"; an empty
     * part simply drops out.
     */
    val imgUrl: String
        get() = baseUrl + imgFilePathNm + imgSysFileNm

}
