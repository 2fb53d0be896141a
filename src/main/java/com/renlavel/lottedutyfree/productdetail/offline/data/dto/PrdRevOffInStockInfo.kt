/*
 * Holds the parsed offline stock check response and turns it into a message for the requested
 * quantity. getFailMsg returns the sold-out text, the quantity-limit text or the server's failure
 * text, or an empty string when nothing blocks the order.
 */
package com.renlavel.lottedutyfree.productdetail.offline.data.dto

import android.content.Context
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.google.gson.annotations.SerializedName

data class PrdRevOffInStockInfo(
    @SerializedName("procRslt")var procRslt: ProcRslt? = null,
    @SerializedName("res")var res: Res? = null
) {

    fun getFailMsg(context: Context, qty: String): String {
        val msg = if(isSuccess()) {
            // Sold-out is checked before the quantity limit, so stock "0" with qty "1" gives the
            // sold-out text, not the max-quantity text.
            if(isOflStock()) {
                context.getString(ResourceIds3.offlineSoldOutMsg)
            } else if(isMaxAbleCountFail(qty)) {
                // format string takes the available offline stock quantity
                String.format(context.getString(ResourceIds3.offlineMaxQtyMsg), getOflStockQty())
            } else {
                ""
            }
        } else {
            getFailDesc()
        }

        return msg
    }

    private fun isSuccess()  = procRslt?.isSuccess() ?: false

    private fun getOflStockQty() = res?.oflStockQty ?: ""

    private fun getFailDesc() = procRslt?.failCausDesc ?: ""

    /**
     * Example: qty "3" against oflStockQty "2" compares 3 > 2 and fails. Both strings must parse
     * as integers.
     */
    private fun isMaxAbleCountFail(orderCount: String) = Integer.parseInt(orderCount) > Integer.parseInt(res?.oflStockQty ?: "0")

    private fun isOflStock() = isOflStockSoYn() || isOflStockQtyZero()

    private fun isOflStockSoYn() = "Y" == res?.oflStockSoYn

    private fun isOflStockQtyZero() = "0" == res?.oflStockQty

}
