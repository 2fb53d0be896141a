package com.renlavel.lottedutyfree.main.home.data

import p7.c_2

/**
 * psnRecommendAiInfo has no default and must always be supplied; the list and flag may be omitted.
 */
data class RecommendAiPrdInfo(
    @field:c_2("psnRecommendAiInfo")
    var psnRecommendAiInfo: PsnRecommendAiInfo,
    @field:c_2("psnRecommendAiPrdList")
    var psnRecommendAiPrdList: MutableList<RecommPrd> = ArrayList(),
    @field:c_2("altListYn")
    var altListYn: String = "N"
)
