package com.renlavel.lottedutyfree.search.result.data

import p7.c_2

/**
 * Both bounds stay as text, and each defaults to an empty string.
 */
data class Price(
    @c_2("minPriceSearch")
    val minPriceSearch: String = "",
    @c_2("maxPriceSearch")
    val maxPriceSearch: String = ""
)
