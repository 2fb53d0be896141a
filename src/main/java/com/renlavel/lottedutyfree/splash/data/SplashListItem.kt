package com.renlavel.lottedutyfree.splash.data

import com.google.gson.annotations.SerializedName

/**
 * One splash image: its file name, brand, the sizes it is served in and the time it is shown.
 */
data class SplashListItem(
    @SerializedName("splashImgNm")
    val splashImgNm: String = "",
    @SerializedName("brandNo")
    val brandNo: String = "",
    @SerializedName("splashSizeList")
    val splashSizeList: List<String>? = null,
    @SerializedName("splashStartTime")
    val splashStartTime: String = "",
    @SerializedName("splashEndTime")
    val splashEndTime: String = ""
)
