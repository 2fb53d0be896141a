/*
 * Maps an image's path and file name from JSON and joins them into one URL.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner

import com.google.gson.annotations.SerializedName

data class CommonImg(
    @SerializedName("imgSysFileNm")
    var imgSysFileNm: String = "",
    @SerializedName("imgPath")
    var imgPath: String = ""
) {
    /**
     * Rebuilt on every read by plain concatenation, with no separator added between path and file
     * name.
     */
    val imgUrl: String
        get() = "${imgPath}${imgSysFileNm}"
}
