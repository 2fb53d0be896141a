/*
 * Carries image file names and paths for a banner, mapped from JSON through Gson keys that match
 * each property name.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so a no-argument instance holds no nulls.
 */
class BradaRoBannerImg (
    @SerializedName("imgFileNm")
    var imgFileNm: String = "",
    @SerializedName("imgSysFileNm")
    var imgSysFileNm: String = "",
    @SerializedName("imgPath")
    var imgPath: String = "",
    @SerializedName("logobTypeImgPathNm")
    var logobTypeImgPathNm: String = "",
    @SerializedName("logobTypeImgSysFileNm")
    var logobTypeImgSysFileNm: String = "",
    @SerializedName("logobTypeImgFileNm")
    var logobTypeImgFileNm: String = ""
)
