package com.renlavel.lottedutyfree.main.personal.data

import android.content.Context
import json.JsonKey
import app.res.ResourceIds3

data class PsnAvgOrderInfo(
    @JsonKey("minOrderAmt")  val minOrderAmt: String = "",
    @JsonKey("avgOrderAmt")  val avgOrderAmt: Int = 0,
    @JsonKey("sumCartAmt")   val sumCartAmt: Float = 0f,
    @JsonKey("moreOrderAmt") val moreOrderAmt: Float = 0f,
    @JsonKey("orderAmt")     val orderAmt: String = "",
    @JsonKey("cartAmt")      val cartAmt: String = ""
){
    fun getAvgStringText(context: Context): String {
        // The amount goes in through toString(), so it has no grouping separators: 1500 is shown
        // as "1500".
        return context.getString(ResourceIds3.avgOrderText, avgOrderAmt.toString())
    }
}
