package com.renlavel.lottedutyfree.reorganization.common.data.person

import json.JsonFieldName

/**
 * Every property is read-only and defaults to an empty string, giving a no-argument constructor.
 */
data class PsnAiInfo(

        // 개인화추천AI유형코드
        @JsonFieldName("psnRecommendAiTpCd")
        val psnRecommendAiTpCd: String = "",

        @JsonFieldName("noDataTitle1")
        val noDataTitle1: String = "",

        @JsonFieldName("noDataTitle2")
        val noDataTitle2: String = "",

        @JsonFieldName("noDataTitle3")
        val noDataTitle3: String = "",
)
