package com.renlavel.lottedutyfree.reorganization.common.data.person

import com.google.gson.annotations.SerializedName

/**
 * 웰컴 배너 정보
 * @property conrGrpNo : 코너 그룹 번호
 * @property welcomeBannerText1 : 웰컴 배너 텍스트1
 * @property welcomeBannerText2 : 웰컴 배너 텍스트2
 * @property welcomeBannerDispYn : 웰컴 배너 노출 여부
 */
data class PsnWelcomeBanner(
    @SerializedName("conrGrpNo")
    val conrGrpNo: String = "",
    @SerializedName("welcomeBannerText1")
    val welcomeBannerText1: String = "",
    @SerializedName("welcomeBannerText2")
    val welcomeBannerText2: String = "",
    @SerializedName("welcomeBannerDispYn")
    val welcomeBannerDispYn: String = ""
)
