/*
 * Maps one display-corner content entry from JSON through Gson and turns it into values the caller
 * can show. Each getter first checks contsTpCd. Only "07" entries produce an image URL and a
 * landing event, both taken from the first image entry. Only "05" entries produce title strings,
 * taken from the text entries. When the type or the list does not match, each getter falls back to
 * an empty string, null or an empty array.
 */
package com.renlavel.lottedutyfree.category.data.dto

import app.link.UrlEvent
import com.renlavel.lottedutyfree.common.util.Logger
import com.google.gson.annotations.SerializedName

data class DispConrContInfoLst(

    @SerializedName("contsTpCd")
    var contsTpCd: String?,
    @SerializedName("dispShopNo")
    var dispShopNo: String?,
    @SerializedName("conrTmplTgtNo")
    var conrTmplTgtNo: String?,
    @SerializedName("dispConrContTxtInfoList")
    var themeDispConrContTxtInfoList: List<DispConrContTxtInfoList>?,
    @SerializedName("dispConrContImgInfoList")
    var themeDispConrContImgInfoList: List<DispConrContImgInfoList>?,
    @SerializedName("dispConrTmplNo")
    var dispConrTmplNo: String?,
    @SerializedName("dispTmplNo")
    var dispTmplNo: String?,
    @SerializedName("dvcCd")
    var dvcCd: String?,
) {

    /**
     * Returns the first image entry's getImageUrl() result, or "" when the type is not "07", the
     * list is null or empty, or that URL is null. The result is never null.
     */
    fun getThemeImageLink(): String {

        if (contsTpCd == "07") {
            if (!themeDispConrContImgInfoList.isNullOrEmpty()) {
                return themeDispConrContImgInfoList?.firstOrNull()?.getImageUrl() ?: ""
            }
        }

        return ""
    }

    fun getThemeLandingLink(): UrlEvent? {

        if (contsTpCd == "07") {
            if (!themeDispConrContImgInfoList.isNullOrEmpty()) {

                // The link URL defaults to "" when it is null. The flag passed to UrlEvent is true
                // only when the first image's scrnOpenTpCd equals "02".
                return if ((themeDispConrContImgInfoList?.firstOrNull()?.scrnOpenTpCd
                        ?: "") == "02"
                ) {
                    UrlEvent(
                        themeDispConrContImgInfoList?.firstOrNull()?.contsLnkUrl ?: "", true
                    )
                } else {
                    UrlEvent(
                        themeDispConrContImgInfoList?.firstOrNull()?.contsLnkUrl ?: "", false
                    )
                }
            }
        }

        // Null here means the entry has no landing target, unlike the image getter, which returns
        // "".
        return null
    }

    fun getThemeTitleContent(): Array<String> {

        if (contsTpCd == "05") {
            if (!themeDispConrContTxtInfoList.isNullOrEmpty()) {
                var contsList: Array<String> = arrayOf()

                themeDispConrContTxtInfoList?.forEachIndexed { index, themeDispConrContTxtInfoList ->
                    Logger.debug("contsNm = ${themeDispConrContTxtInfoList.contsNm} :: ext = ${themeDispConrContTxtInfoList.expTrn}")
                    // Entries with a null or empty name add "" at any index, even past index 1. So
                    // the array can be longer than two. For example, names "A", "B", "" with
                    // expTrn "2", "1", "2" give ["A", "", ""].
                    if (themeDispConrContTxtInfoList.contsNm != null && themeDispConrContTxtInfoList.contsNm!!.isNotEmpty()) {

                        // Index 0 keeps its name for expTrn "1" or "2". Index 1 keeps its name
                        // only for "2". Named entries at index 2 or later add nothing.
                        when (index) {
                            0 -> {
                                if (themeDispConrContTxtInfoList.expTrn == "1" || themeDispConrContTxtInfoList.expTrn == "2") {
                                    contsList += themeDispConrContTxtInfoList.contsNm!!
                                } else {
                                    contsList += ""
                                }
                            }

                            1 -> {
                                if (themeDispConrContTxtInfoList.expTrn == "2") {
                                    contsList += themeDispConrContTxtInfoList.contsNm!!
                                } else {
                                    contsList += ""
                                }
                            }

                            else -> {}
                        }
                    } else {
                        contsList += ""
                    }
                }

                return contsList
            }
        }

        Logger.debug("getThemeTItleContent Return EmptyList contsTpCd = ${this.contsTpCd}")
        // Callers get an empty array when the type is not "05" or there are no text entries.
        return arrayOf()
    }

}
