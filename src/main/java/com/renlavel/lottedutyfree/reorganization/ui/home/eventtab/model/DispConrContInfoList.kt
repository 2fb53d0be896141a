/*
 * Holds one display-corner content entry as parsed from JSON by Gson, with each property bound to
 * its JSON key by the SerializedName annotation. The entry carries string codes and numbers plus
 * four lists of device, text, image and product info items.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContTxtInfoItem
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContImgInfoItem
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContDevInfoItem
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContPrdInfoItem

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. A key missing from
 * the JSON then keeps its empty string or empty list rather than becoming null. The properties are
 * var, so callers can change an entry after it is parsed.
 */
data class DispConrContInfoList (

    @SerializedName("dispConrContDevInfoList")
    var dispConrContDevInfoList : ArrayList<DispConrContDevInfoItem> = arrayListOf(),
    @SerializedName("contsTpCd")
    var contsTpCd : String = "",
    @SerializedName("dispShopNo")
    var dispShopNo : String = "",
    @SerializedName("conrTmplTgtNo")
    var conrTmplTgtNo : String = "",
    @SerializedName("dispConrTmplNo")
    var dispConrTmplNo : String = "",
    @SerializedName("dispTmplNo")
    var dispTmplNo : String = "",
    @SerializedName("dvcCd")
    var dvcCd: String = "",
    @SerializedName("dispConrContTxtInfoList")
    var dispConrContTxtInfoList : List<DispConrContTxtInfoItem> = arrayListOf(),
    @SerializedName("dispConrContImgInfoList")
    var dispConrContImgInfoList : List<DispConrContImgInfoItem> = arrayListOf(),
    @SerializedName("dispConrContPrdInfoList")
    var dispConrContPrdInfoList : ArrayList<DispConrContPrdInfoItem> = arrayListOf()

)
