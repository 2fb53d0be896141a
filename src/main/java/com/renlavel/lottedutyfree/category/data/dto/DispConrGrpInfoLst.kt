/*
 * Holds one record read from JSON through Gson, whose SerializedName annotations map each JSON key
 * to a property, and derives theme data from its list of content entries. The landing link and
 * image come from the list's second entry, and the title strings come from its first. On an empty
 * list, each accessor returns null, an empty string or an empty array.
 */
package com.renlavel.lottedutyfree.category.data.dto

import app.link.UrlEvent
import com.google.gson.annotations.SerializedName

data class DispConrGrpInfoLst(
    @field:SerializedName("dispShopNo")
    var dispShopNo: String,
    @field:SerializedName("dispConrTmplNo")
    var dispConrTmplNo: String?,
    @field:SerializedName("expTrn")
    var expTrn: String?,
    @field:SerializedName("lwstConrYn")
    var lwstConrYn: String?,
    @field:SerializedName("dispTmplNo")
    var dispTmplNo: String?,
    @field:SerializedName("dispConrDesc")
    var dispConrDesc: String?,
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
    @field:SerializedName("hgrnkConrTmplNo")
    var hgrnkConrTmplNo: String?,
    @field:SerializedName("dispConrContInfoLst")
    var themeDispConrContInfoLst: List<DispConrContInfoLst>,
    @field:SerializedName("conrDpth")
    var conrDpth: String?
) {
    // Reads the second entry; any failure there yields null.
    fun getLandingUrl(): UrlEvent? {
        // The empty check returns null without entering the try; a one-entry list passes it,
        // reaches index 1 and ends in the catch.
        return if (themeDispConrContInfoLst.isNotEmpty()) {
            try {
                themeDispConrContInfoLst[1].getThemeLandingLink()
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    // Reads the second entry; any failure there yields an empty string.
    fun getThemeImageUrl(): String {
        // Same path as getLandingUrl, with an empty string as the fallback.
        return if (themeDispConrContInfoLst.isNotEmpty()) {
            try {
                themeDispConrContInfoLst[1].getThemeImageLink()
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * Reads the first entry instead, and has no try, so an exception from getThemeTitleContent
     * reaches the caller.
     */
    fun getThemeStringData(): Array<String> = if (themeDispConrContInfoLst.isNotEmpty()) {
        themeDispConrContInfoLst.first().getThemeTitleContent()
    } else {
        emptyArray()
    }
}
