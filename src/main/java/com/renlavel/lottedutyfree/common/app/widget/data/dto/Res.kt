/*
 * Gson response body holding the widget entries plus a return code and message, each with a
 * default.
 */
package com.renlavel.lottedutyfree.common.app.widget.data.dto

import com.google.gson.annotations.SerializedName

data class Res (
    @SerializedName("widgetOnline")
    var widgetOnline: ArrayList<WidgetOnline> = arrayListOf(),
    @SerializedName("returnMsg")
    var returnMsg: String = "",
    @SerializedName("returnCode")
    var returnCode: String = ""
)
