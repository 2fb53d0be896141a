package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string or an empty mutable list, so an instance built without
 * arguments holds no nulls. Each SerializedName name matches its property name.
 */
class SaleDispConrInfoRsltList (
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
    @SerializedName("conrHideYn")
    var conrHideYn: String = "",
    @SerializedName("subrConrExstYn")
    var subrConrExstYn: String = "",
    @SerializedName("clctvMgmtYn")
    var clctvMgmtYn: String = "",
    @SerializedName("conrDpth")
    var conrDpth: String = "",
    @SerializedName("conrTmplHtmlUrl")
    var conrTmplHtmlUrl: String = "",
    @SerializedName("conrId")
    var conrId: String = "",
    @SerializedName("dispConrContInfoLst")
    var dispConrContInfoLst: MutableList<DispConrContInfoItem> = mutableListOf()
)
