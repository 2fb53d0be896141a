/*
 * Carries a city name, a flag and title text that Gson reads from the named JSON keys, each
 * defaulting to an empty string.
 */
package com.renlavel.lottedutyfree.main.personal.data

import com.google.gson.annotations.SerializedName

data class PsnCityInfo(
    @SerializedName("dsnArvlCityNm") val dsnArvlCityNm: String = "",
    @SerializedName("departRegYn")   val departRegYn: String = "",
    @SerializedName("mainTitle")     val mainTitle: String = "",
    @SerializedName("subTitle")      val subTitle: String = ""
)
