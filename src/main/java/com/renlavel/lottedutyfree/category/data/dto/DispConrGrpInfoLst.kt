package com.renlavel.lottedutyfree.category.data.dto

import app.link.UrlEvent
import json.JsonKey

/**
 * The list property is filled from the "dispConrContInfoLst" key, not from a key matching its own
 * name.
 */
data class DispConrGrpInfoLst(
    @field:JsonKey("dispShopNo")
    var dispShopNo: String,
    @field:JsonKey("dispConrTmplNo")
    var dispConrTmplNo: String?,
    @field:JsonKey("expTrn")
    var expTrn: String?,
    @field:JsonKey("lwstConrYn")
    var lwstConrYn: String?,
    @field:JsonKey("dispTmplNo")
    var dispTmplNo: String?,
    @field:JsonKey("dispConrDesc")
    var dispConrDesc: String?,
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
    @field:JsonKey("hgrnkConrTmplNo")
    var hgrnkConrTmplNo: String?,
    @field:JsonKey("dispConrContInfoLst")
    var themeDispConrContInfoLst: List<DispConrContInfoLst>,
    @field:JsonKey("conrDpth")
    var conrDpth: String?
) {
    // Reads the second entry; any failure there yields null.
    fun getLandingUrl(): UrlEvent? {
        return if (themeDispConrContInfoLst.isNotEmpty()) {
            // A one-entry list passes the isNotEmpty check, yet index 1 throws; this catch returns
            // null for that case.
            try {
                themeDispConrContInfoLst[1].themeLandingLink
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    // Reads the second entry; any failure there yields an empty string.
    fun getThemeImageUrl(): String {
        return if (themeDispConrContInfoLst.isNotEmpty()) {
            // One entry also reaches this index and falls back to "".
            try {
                themeDispConrContInfoLst[1].themeImageLink
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * Titles come from the first entry, so one entry is enough here; an empty list gives an empty
     * array.
     */
    fun getThemeStringData(): Array<String> = if (themeDispConrContInfoLst.isNotEmpty()) {
        themeDispConrContInfoLst.first().themeTitleContent
    } else {
        emptyArray()
    }
}
