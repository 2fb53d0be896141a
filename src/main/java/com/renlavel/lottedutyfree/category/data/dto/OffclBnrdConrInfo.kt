package com.renlavel.lottedutyfree.category.data.dto

import json.JsonKey

/**
 * Every field is nullable, and the Yn flags stay Strings. The group list uses the common.data.dto
 * DispConrGrpInfoLst, which is fully qualified because this package has its own class of that
 * name.
 */
data class OffclBnrdConrInfo(
    @field:JsonKey("clctvMgmtYn")
    val clctvMgmtYn: String?,
    @field:JsonKey("conrDpth")
    val conrDpth: String?,
    @field:JsonKey("conrHideYn")
    val conrHideYn: String?,
    @field:JsonKey("dispConrGrpInfoLst")
    val dispConrGrpInfoLst: List<com.renlavel.lottedutyfree.common.data.dto.DispConrGrpInfoLst>?,
    @field:JsonKey("dispConrNm")
    val dispConrNm: String?,
    @field:JsonKey("dispConrTmplNo")
    val dispConrTmplNo: String?,
    @field:JsonKey("dispShopNo")
    val dispShopNo: String?,
    @field:JsonKey("dispTmplNo")
    val dispTmplNo: String?,
    @field:JsonKey("expTrn")
    val expTrn: String?,
    @field:JsonKey("lwstConrYn")
    val lwstConrYn: String?,
    @field:JsonKey("subrConrExstYn")
    val subrConrExstYn: String?,
    @field:JsonKey("titExpTpCd")
    val titExpTpCd: String?,
    @field:JsonKey("titImgInfo")
    val titImgInfo: TitImgInfo?
)
