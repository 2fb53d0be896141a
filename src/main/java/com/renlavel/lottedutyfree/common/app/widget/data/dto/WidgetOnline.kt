/*
 * One widget content entry as Gson maps it from JSON. Only contsNm is nullable, so the other
 * fields are typed as always present.
 */
package com.renlavel.lottedutyfree.common.app.widget.data.dto

import com.google.gson.annotations.SerializedName

data class WidgetOnline (
    @SerializedName("dispTmplNo")
    var dispTmplNo: String,
    @SerializedName("dispConrTmplNo")
    var dispConrTmplNo: String,
    @SerializedName("dispShopNo")
    var dispShopNo: String,
    @SerializedName("dvcCd")
    var dvcCd: String,
    @SerializedName("dispConrNm")
    var dispConrNm: String,
    @SerializedName("contsNm")
    var contsNm: String? = "",
    @SerializedName("contsLnkUrl")
    var contsLnkUrl: String,
)
