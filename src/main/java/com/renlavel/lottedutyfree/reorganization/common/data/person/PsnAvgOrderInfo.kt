/*
 * Gson-mapped order amount data whose single method puts the average order amount into a localized
 * string resource.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.person

import android.content.Context
import com.google.gson.annotations.SerializedName

data class PsnAvgOrderInfo(
    // 최소주문금액
    @SerializedName("minOrderAmt")
    val minOrderAmt: String = "",

    // 고객 평균 주문 금액
    @SerializedName("avgOrderAmt")
    val avgOrderAmt: Int = 0,

    // 장바구니 예상금액
    @SerializedName("sumCartAmt")
    val sumCartAmt: Float = 0f,

    @SerializedName("moreOrderAmt")
    val moreOrderAmt: Float = 0f,

    @SerializedName("orderAmt")
    val orderAmt: String = "",

    // 장바구니 금액
    @SerializedName("cartAmt")
    val cartAmt: String = "",
) {
    /**
     *  평균 주문금액을 넣은 안내 문구
     */
    fun getAvgStringText(context: Context): String {
        // avgOrderAmt goes in as a plain decimal string, e.g. 35000 as "35000", with no digit
        // grouping added here.
        return context.getString(com.renlavel.lottedutyfree.R.string.format_avg_order_price, avgOrderAmt.toString())
    }
}
