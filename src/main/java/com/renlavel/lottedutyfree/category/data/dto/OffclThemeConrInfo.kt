package com.renlavel.lottedutyfree.category.data.dto

import json.JsonKey

/**
 * The JSON key dispConrGrpInfoLst maps to themeDispConrGrpInfoLst, the only non-null field. Its
 * element type is this package's DispConrGrpInfoLst, not the common one. Fields are mutable vars.
 */
data class OffclThemeConrInfo(
    @field:JsonKey("dispShopNo")
    var dispShopNo: String?,
    @field:JsonKey("dispConrTmplNo")
    var dispConrTmplNo: String?,
    @field:JsonKey("expTrn")
    var expTrn: String?,
    @field:JsonKey("lwstConrYn")
    var lwstConrYn: String?,
    @field:JsonKey("dispTmplNo")
    var dispTmplNo: String?,
    @field:JsonKey("dispConrNm")
    var dispConrNm: String?,
    @field:JsonKey("titExpTpCd")
    var titExpTpCd: String?,
    @field:JsonKey("conrHideYn")
    var conrHideYn: String?,
    @field:JsonKey("subrConrExstYn")
    var subrConrExstYn: String?,
    @field:JsonKey("clctvMgmtYn")
    var clctvMgmtYn: String?,
    @field:JsonKey("dispConrGrpInfoLst")
    var themeDispConrGrpInfoLst: List<DispConrGrpInfoLst>,
)
