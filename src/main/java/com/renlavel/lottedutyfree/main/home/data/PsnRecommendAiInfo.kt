package com.renlavel.lottedutyfree.main.home.data

import p7.c_2

/** 메인 > AI 추천 */
data class PsnRecommendAiInfo(
    @c_2("noDataTitle1")
    var noDataTitle1: String,
)
