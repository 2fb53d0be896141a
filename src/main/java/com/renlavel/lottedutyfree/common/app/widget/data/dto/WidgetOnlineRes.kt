/*
 * Outer Gson wrapper whose "res" key holds the Res body.
 */
package com.renlavel.lottedutyfree.common.app.widget.data.dto

import com.google.gson.annotations.SerializedName

data class WidgetOnlineRes (
    @SerializedName("res")
    var res: Res
)
