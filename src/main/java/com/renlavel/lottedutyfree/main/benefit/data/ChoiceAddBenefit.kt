/*
 * Holds one additional-benefit entry read from a response through the SerializedName keys, and
 * builds its image URL by joining the display image base URL from HomeInfoStore with the image
 * path and system file name.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import app.config.HomeInfoStore
import com.google.gson.annotations.SerializedName

/**
 * Property names match the response keys given in SerializedName.
 */
data class ChoiceAddBenefit(
    // 추가혜택관리번호
    @SerializedName("addFvrMgmtNo")
    var addFvrMgmtNo: String = "",
    // 추가혜택구분코드
    @SerializedName("addFvrSctCd")
    var addFvrSctCd: String = "",
    // 제목명
    @SerializedName("titNm")
    var titNm: String = "",
    // 부제목명
    @SerializedName("subTitNm")
    var subTitNm: String = "",
    // 이미지설명
    @SerializedName("imgDesc")
    var imgDesc: String = "",
    // 이미지파일경로명
    @SerializedName("imgFilePathNm")
    var imgFilePathNm: String = "",
    // 이미지파일명
    @SerializedName("imgFileNm")
    var imgFileNm: String = "",
    // 이미지시스템파일명
    @SerializedName("imgSysFileNm")
    var imgSysFileNm: String = "",
) {
    /**
     * Copied from the shared home info when the object is created, so a later change there does
     * not reach existing instances.
     */
    private var baseUrl: String? = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
    /**
     * Rebuilt on each read; e.g. "b/" + "img/" + "x.jpg" gives "b/img/x.jpg", and a null base
     * gives the text "null" in front.
     */
    val imgUrl: String
        get() = baseUrl + imgFilePathNm + imgSysFileNm
}
