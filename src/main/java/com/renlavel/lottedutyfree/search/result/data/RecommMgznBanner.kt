package com.renlavel.lottedutyfree.search.result.data

import com.google.gson.annotations.SerializedName

/**
 * Recommended magazine (story) banner of a search result; the story banner row shows the first one.
 */
data class RecommMgznBanner(
    @SerializedName("DISP_SHOP_NO")
    val DISP_SHOP_NO: String? = "",
    @SerializedName("TEMA_TIT")
    val TEMA_TIT: String? = "",
    @SerializedName("TEMA_CONT")
    val TEMA_CONT: String? = "",
    @SerializedName("IMG_FILE_PATH_NM")
    val IMG_FILE_PATH_NM: String? = "",
    @SerializedName("IMG_SYS_FILE_NM")
    val IMG_SYS_FILE_NM: String? = ""
)
