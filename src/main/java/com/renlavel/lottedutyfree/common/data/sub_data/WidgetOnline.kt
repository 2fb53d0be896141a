/*
 * Holds one widget entry that Gson reads from JSON, and binds each property to the JSON key named
 * in its SerializedName annotation.
 */
package com.renlavel.lottedutyfree.common.data.sub_data

import com.google.gson.annotations.SerializedName

/**
 * contsNm is the only nullable property and the only one with a default value, so every other
 * property must be passed to the constructor.
 */
data class WidgetOnline(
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
    var contsLnkUrl: String

)
