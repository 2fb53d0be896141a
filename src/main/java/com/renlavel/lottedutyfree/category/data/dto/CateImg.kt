/*
 * Gson DTO with nullable expTrn and imgSubtTxt strings, empty by default.
 */
package com.renlavel.lottedutyfree.category.data.dto

import com.google.gson.annotations.SerializedName

data class CateImg(
    @SerializedName("expTrn") val expTrn: String? = "",
    @SerializedName("imgSubtTxt") val imgSubtTxt: String? = ""
)
