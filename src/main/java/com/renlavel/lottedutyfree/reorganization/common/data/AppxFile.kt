/*
 * Maps an attachment record read through Gson and derives its display URLs and player state codes
 * from its section code. The image and thumbnail URLs begin with a base URL read from the
 * HomeInfoManager singleton, so its home info must be loaded before they are called. The video URL
 * and video state read the code through sctCd.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlavel.lottedutyfree.home.HomeInfoManager

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class AppxFile(
        @Expose
        @SerializedName("appxFileSctCd")
        var appxFileSctCd: String = "",
        @Expose
        @SerializedName("videoConvYn")
        var videoConvYn: String = "",
        @Expose
        @SerializedName("appxFilePathNm")
        var appxFilePathNm: String = "",
        @Expose
        @SerializedName("appxFileNm")
        var appxFileNm: String = "",
        @Expose
        @SerializedName("appxFileSysFileNm")
        var appxFileSysFileNm: String = "",
        @Expose
        @SerializedName("thnlImgFileSysFileNm")
        var thnlImgFileSysFileNm: String = "",
        @Expose
        @SerializedName("thnlImgNm")
        var thnlImgNm: String = "",
        @Expose
        @SerializedName("videoUrl")
        var videoUrl: String = "") {
    // 구분 코드가 비어 있으면 "01"
    val sctCd: String
        get() = when (TextUtils.isEmpty(appxFileSctCd)) {
            // For example, an empty appxFileSctCd gives "01", so getLotteryVideoUrl returns the
            // image URL and getVideoState returns "01".
            true -> "01"
            else -> appxFileSctCd
        }

    // 이미지 URL
    fun getImageUrl(): String = HomeInfoManager.getInstance().homeInfo.dispImgBaseUrl + appxFilePathNm + appxFileSysFileNm

    // 비디오 URL
    fun getLotteryVideoUrl(): String = when (sctCd) {
        "02" -> getImageUrl()
        "03" -> videoUrl
        "04" -> videoUrl
        else -> getImageUrl()
    }

    // 썸네일 URL
    fun gtThumbnailUrl(): String = HomeInfoManager.getInstance().homeInfo.dispImgBaseUrl + thnlImgNm + thnlImgFileSysFileNm

    // 미디어 Player 상태
    fun getState(): String = when (appxFileSctCd) {
        "01" -> "01"
        "02" -> "10"
        "03" -> "10"
        "04" -> "10"
        else -> "01"
    }

    /**
     * Codes "02", "03" and "04" map to "01", "02" and "03". getState instead returns "10" for each
     * of these three codes.
     */
    fun getVideoState(): String = when (sctCd) {
        "02" -> "01"
        "03" -> "02"
        "04" -> "03"
        else -> "01"
    }
}
