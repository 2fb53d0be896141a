/*
 * Welcome banner data mapped by Gson: a corner group number, three text lines and a display flag,
 * each defaulting to an empty string.
 */
package com.renlavel.lottedutyfree.main.personal.data

import com.google.gson.annotations.SerializedName

data class PsnWelcomeBanner(
    @SerializedName("conrGrpNo")
    val conrGrpNo: String = "",

    @SerializedName("welcomeBannerText1")
    val welcomeBannerText1: String = "",

    @SerializedName("welcomeBannerText2")
    val welcomeBannerText2: String = "",

    @SerializedName("welcomeBannerText3")
    val welcomeBannerText3: String = "",

    @SerializedName("welcomeBannerDispYn")
    val welcomeBannerDispYn: String = ""
)
