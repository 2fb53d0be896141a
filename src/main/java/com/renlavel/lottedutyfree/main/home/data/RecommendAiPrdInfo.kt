/*
 * Gson-mapped holder that pairs a PsnRecommendAiInfo block with its list of RecommPrd entries and
 * an altListYn string.
 */
package com.renlavel.lottedutyfree.main.home.data

import com.google.gson.annotations.SerializedName

/**
 * When built in code rather than parsed, the list starts empty and altListYn is "N".
 */
data class RecommendAiPrdInfo(
    @field:SerializedName("psnRecommendAiInfo")
    var psnRecommendAiInfo: PsnRecommendAiInfo,
    @field:SerializedName("psnRecommendAiPrdList")
    var psnRecommendAiPrdList: MutableList<RecommPrd> = ArrayList(),
    @field:SerializedName("altListYn")
    var altListYn: String = "N"
)
