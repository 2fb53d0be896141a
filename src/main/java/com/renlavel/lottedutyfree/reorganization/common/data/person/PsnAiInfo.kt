/*
 * Gson-mapped personalized recommendation data: an AI type code plus three no-data title texts,
 * each defaulting to an empty string.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.person

import com.google.gson.annotations.SerializedName

data class PsnAiInfo(

        // 개인화추천AI유형코드
        @SerializedName("psnRecommendAiTpCd")
        val psnRecommendAiTpCd: String = "",

        @SerializedName("noDataTitle1")
        val noDataTitle1: String = "",

        @SerializedName("noDataTitle2")
        val noDataTitle2: String = "",

        @SerializedName("noDataTitle3")
        val noDataTitle3: String = "",
)
