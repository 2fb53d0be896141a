package com.renlavel.lottedutyfree.main.home.data

import com.google.gson.annotations.SerializedName

/** 메인 > AI 추천 */
data class PsnRecommendAiInfo(
    @SerializedName("noDataTitle1")
    var noDataTitle1: String,
)
