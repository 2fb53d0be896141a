/*
 * Offline stock payload. Quantity and the "Y" sold-out flag stay strings and default to empty.
 */
package com.renlavel.lottedutyfree.productdetail.offline.data.dto

import com.google.gson.annotations.SerializedName

data class Res (
    @SerializedName("prdOptNo") var prdOptNo: String = "",
    @SerializedName("oflStockQty") var oflStockQty: String = "",
    @SerializedName("oflStockSoYn") var oflStockSoYn: String = ""
)
