/*
 * Holds four strings that Gson fills from the JSON keys named in the annotations.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.person

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a missing key stays empty.
 */
data class PsnCityInfo (
    @SerializedName("dsnArvlCityNm")
    val dsnArvlCityNm: String = "",
    @SerializedName("departRegYn")
    val departRegYn: String = "",
    @SerializedName("mainTitle")
    val mainTitle: String = "",
    @SerializedName("subTitle")
    val subTitle: String = ""
)
