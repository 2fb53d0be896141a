/*
 * Gson model with four string fields, each bound to the JSON key of the same name; every parameter
 * has a default, so missing keys leave an empty string.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.google.gson.annotations.SerializedName

data class PrdMastImg(
    @SerializedName("prdImgFilePathNm")
    var prdImgFilePathNm: String = "",
    @SerializedName("prdOptNo")
    var prdOptNo: String = "",
    @SerializedName("prdImgNm")
    var prdImgNm: String = "",
    @SerializedName("adltPrdYn")
    var adltPrdYn: String = ""
)
