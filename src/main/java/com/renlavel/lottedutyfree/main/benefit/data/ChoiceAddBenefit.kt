package com.renlavel.lottedutyfree.main.benefit.data

import app.config.HomeInfoStore
import p7.c_2

/**
 * Property names match the response keys given in c_2.
 */
data class ChoiceAddBenefit(
    // 추가혜택관리번호
    @c_2("addFvrMgmtNo")
    var addFvrMgmtNo: String = "",
    // 추가혜택구분코드
    @c_2("addFvrSctCd")
    var addFvrSctCd: String = "",
    // 제목명
    @c_2("titNm")
    var titNm: String = "",
    // 부제목명
    @c_2("subTitNm")
    var subTitNm: String = "",
    // 이미지설명
    @c_2("imgDesc")
    var imgDesc: String = "",
    // 이미지파일경로명
    @c_2("imgFilePathNm")
    var imgFilePathNm: String = "",
    // 이미지파일명
    @c_2("imgFileNm")
    var imgFileNm: String = "",
    // 이미지시스템파일명
    @c_2("imgSysFileNm")
    var imgSysFileNm: String = "",
) {
    /**
     * Captured once at construction; as a body property it is left out of equals and hashCode.
     */
    private var baseUrl: String? = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
    /**
     * Joined with no separator on each read.
     */
    val imgUrl: String
        get() = baseUrl + imgFilePathNm + imgSysFileNm
}
