package com.renlavel.lottedutyfree.common.data.dto.display_corner

import serialization.JsonKey

/**
 * Defaults stand in for absent JSON keys: empty strings and a fresh TitImgInfo.
 */
data class DispConrInfoLst(
    @JsonKey("dispConrNm")
    var dispConrNm: String = "",

    @JsonKey("dispConrTmplNm")
    var dispConrTmplNm: String = "",

    @JsonKey("dispConrTmplNo")
    var dispConrTmplNo: String = "",

    @JsonKey("titImgInfo")
    var titImgInfo: TitImgInfo = TitImgInfo()
)
