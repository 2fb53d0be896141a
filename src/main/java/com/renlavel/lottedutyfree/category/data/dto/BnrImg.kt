/*
 * Gson DTO carrying only a nullable popupYn flag, empty by default.
 */
package com.renlavel.lottedutyfree.category.data.dto

import com.google.gson.annotations.SerializedName

data class BnrImg (
    @SerializedName("popupYn") val popupYn: String? = "" ,// 팝업 여부, Y/N
)
