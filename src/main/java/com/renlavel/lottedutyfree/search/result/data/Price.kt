/*
 * Holds one minimum and maximum price bound as strings, filled by Gson from JSON.
 */
package com.renlavel.lottedutyfree.search.result.data

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("minPriceSearch")
    val minPriceSearch: String = "",
    @SerializedName("maxPriceSearch")
    val maxPriceSearch: String = ""
)
