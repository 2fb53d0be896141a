/*
 * Gson-mapped pair of HTML content description and body strings, both defaulting to empty.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner

import com.google.gson.annotations.SerializedName

data class DispConrContHtmlInfoItem(
    @SerializedName("contsDesc") val contsDesc: String = "",
    @SerializedName("contsCont") val contsCont: String = ""
)
