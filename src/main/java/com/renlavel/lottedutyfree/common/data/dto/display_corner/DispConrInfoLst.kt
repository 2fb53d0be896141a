/*
 * Gson-mapped display corner header: name, template name and number, and title image info, each
 * with an empty default.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so they can be reassigned after parsing.
 */
data class DispConrInfoLst(
    @SerializedName("dispConrNm")
    var dispConrNm: String = "",

    @SerializedName("dispConrTmplNm")
    var dispConrTmplNm: String = "",

    @SerializedName("dispConrTmplNo")
    var dispConrTmplNo: String = "",

    @SerializedName("titImgInfo")
    var titImgInfo: TitImgInfo = TitImgInfo()
)
