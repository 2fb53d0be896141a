/*
 * Gson DTO for a banner: optional image details plus a content file name, both nullable.
 */
package com.renlavel.lottedutyfree.category.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Banner(
    @Expose @SerializedName("bnrImg") val bnrImg : BnrImg? = null,
    @Expose @SerializedName("contsFileNm") val contsFileNm: String? = ""
)
