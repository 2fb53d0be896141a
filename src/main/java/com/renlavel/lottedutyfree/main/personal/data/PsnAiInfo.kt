/*
 * Gson-mapped settings holding a recommendation AI type code and three no-data titles. Every field
 * defaults to an empty string when absent.
 */
package com.renlavel.lottedutyfree.main.personal.data

import com.google.gson.annotations.SerializedName

data class PsnAiInfo(
    //추천AI코드
    @SerializedName("psnRecommendAiTpCd")
    val psnRecommendAiTpCd: String = "",
    @SerializedName("noDataTitle1")
    val noDataTitle1: String = "",
    @SerializedName("noDataTitle2")
    val noDataTitle2: String = "",
    @SerializedName("noDataTitle3")
    val noDataTitle3: String = ""
)
