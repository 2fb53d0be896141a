/*
 * Holds one display corner parsed from JSON by Gson, with each property bound to the JSON key
 * named in its @SerializedName. Every parameter has a default, so Kotlin gives the class a
 * no-argument constructor that Gson can use, and keys absent from the JSON keep their empty string
 * or empty list.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.google.gson.annotations.SerializedName
import com.renlavel.lottedutyfree.category.data.dto.DispConrGrpInfoLst

/**
 * Flags ending in Yn stay raw strings, so callers must compare the text themselves.
 */
data class DispConrInfo(
    @SerializedName("dispShopNo")
    var dispShopNo: String = "",
    @SerializedName("dispConrTmplNo")
    var dispConrTmplNo: String = "",
    @SerializedName("expTrn")
    var expTrn: String = "",
    @SerializedName("lwstConrYn")
    var lwstConrYn: String = "",
    @SerializedName("dispTmplNo")
    var dispTmplNo: String = "",
    @SerializedName("dispConrNm")
    var dispConrNm: String = "",
    @SerializedName("titExpTpCd")
    var titExpTpCd: String = "",
    @SerializedName("conrHideYn")
    var conrHideYn: String = "",
    @SerializedName("subrConrExstYn")
    var subrConrExstYn: String = "",
    @SerializedName("clctvMgmtYn")
    var clctvMgmtYn: String = "",
    @SerializedName("dispConrGrpInfoLst")
    var dispConrGrpInfoLst: List<DispConrGrpInfoLst> = arrayListOf(),
    @SerializedName("dispConrContInfoLst")
    var dispConrContInfoLst: List<DispConrContInfoList> = arrayListOf()
)
