/*
 * Holds order and cart amount figures that Gson reads from the JSON keys named in the annotations,
 * and formats the average order amount into a localized string. Every parameter has a default, so
 * a key missing from the JSON leaves that default in place.
 */
package com.renlavel.lottedutyfree.main.personal.data

import android.content.Context
import com.google.gson.annotations.SerializedName
import app.res.ResourceIds3

data class PsnAvgOrderInfo(
    @SerializedName("minOrderAmt")  val minOrderAmt: String = "",
    @SerializedName("avgOrderAmt")  val avgOrderAmt: Int = 0,
    @SerializedName("sumCartAmt")   val sumCartAmt: Float = 0f,
    @SerializedName("moreOrderAmt") val moreOrderAmt: Float = 0f,
    @SerializedName("orderAmt")     val orderAmt: String = "",
    @SerializedName("cartAmt")      val cartAmt: String = ""
){
    fun getAvgStringText(context: Context): String {
        // The integer is passed as plain decimal text, so 120 becomes "120", with no grouping or
        // currency added.
        return context.getString(ResourceIds3.avgOrderText, avgOrderAmt.toString())
    }
}
