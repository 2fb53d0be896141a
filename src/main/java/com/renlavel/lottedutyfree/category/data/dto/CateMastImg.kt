package com.renlavel.lottedutyfree.category.data.dto

import json.JsonKey

data class CateMastImg(
    @JsonKey("imgPath")
    val imgPath: String = "",

    @JsonKey("imgSysFileNm")
    val imgSysFileNm: String = ""
) {
    /**
     * Path and file name are joined with no separator, so imgPath must end with one.
     */
    val imageUrl: String
        get() = imgPath + imgSysFileNm
}
