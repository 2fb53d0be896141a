/*
 * Holds one banner image's file name, system file name and path, read by Gson from the matching
 * JSON keys; every field defaults to an empty string.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.google.gson.annotations.SerializedName

class BradaRoBannerImg (
    @SerializedName("imgFileNm")
    var imgFileNm: String = "", // 이미지파일명
    @SerializedName("imgSysFileNm")
    var imgSysFileNm: String = "", // 이미지시스템파일명
    @SerializedName("imgPath")
    var imgPath: String = ""
)
