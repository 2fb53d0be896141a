package com.renlavel.lottedutyfree.common.app.widget.data.dto

import json.JsonKey

/**
 * Response body. The defaults give an empty list and empty strings for values that are not set.
 */
data class Res (
    @JsonKey("widgetOnline")
    var widgetOnline: ArrayList<WidgetOnline> = arrayListOf(),
    @JsonKey("returnMsg")
    var returnMsg: String = "",
    @JsonKey("returnCode")
    var returnCode: String = ""
)
