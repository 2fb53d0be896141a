package com.renlavel.lottedutyfree.productdetail.offline.data.dto

import serialization.JsonKey

/**
 * oflStockQty is text: compared against "0" and parsed as an integer.
 */
data class Res (
    @JsonKey("prdOptNo") var prdOptNo: String = "",
    @JsonKey("oflStockQty") var oflStockQty: String = "",
    @JsonKey("oflStockSoYn") var oflStockSoYn: String = ""
)
