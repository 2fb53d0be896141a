/*
 * Gson model that pairs a keyword with a count and an optional product; every field except the
 * product defaults to a non-null value.
 */
package com.renlavel.lottedutyfree.main.home.data

import com.renlavel.lottedutyfree.common.data.dto.Product
import com.google.gson.annotations.SerializedName

data class KeywordMapPrdListData(
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("keyWord")
    var keyWord: String = "",
    @SerializedName("prd")
    var prd: Product? = null
)
