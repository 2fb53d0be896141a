/*
 * Holds an image's directory path and stored file name from JSON, and joins them into one URL.
 */
package com.renlavel.lottedutyfree.category.data.dto

import com.google.gson.annotations.SerializedName

data class CateMastImg(
    @SerializedName("imgPath")
    val imgPath: String = "",

    @SerializedName("imgSysFileNm")
    val imgSysFileNm: String = ""
) {
    /**
     * Plain concatenation with no separator added between the two parts.
     */
    val imageUrl: String
        get() = imgPath + imgSysFileNm
}
