/*
 * Holds a corner record parsed by Gson with mutable var properties, so callers can change fields
 * after parsing.
 */
package com.renlavel.lottedutyfree.category.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key dispConrGrpInfoLst maps to themeDispConrGrpInfoLst, typed with this package's
 * DispConrGrpInfoLst. Unlike OffclBnrdConrInfo, it carries no conrDpth or titImgInfo.
 */
data class OffclThemeConrInfo(
    @field:SerializedName("dispShopNo")
    var dispShopNo: String?,
    @field:SerializedName("dispConrTmplNo")
    var dispConrTmplNo: String?,
    @field:SerializedName("expTrn")
    var expTrn: String?,
    @field:SerializedName("lwstConrYn")
    var lwstConrYn: String?,
    @field:SerializedName("dispTmplNo")
    var dispTmplNo: String?,
    @field:SerializedName("dispConrNm")
    var dispConrNm: String?,
    @field:SerializedName("titExpTpCd")
    var titExpTpCd: String?,
    @field:SerializedName("conrHideYn")
    var conrHideYn: String?,
    @field:SerializedName("subrConrExstYn")
    var subrConrExstYn: String?,
    @field:SerializedName("clctvMgmtYn")
    var clctvMgmtYn: String?,
    @field:SerializedName("dispConrGrpInfoLst")
    var themeDispConrGrpInfoLst: List<DispConrGrpInfoLst>,
)
