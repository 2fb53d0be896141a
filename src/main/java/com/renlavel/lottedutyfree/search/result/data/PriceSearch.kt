package com.renlavel.lottedutyfree.search.result.data

import p7.c_2

/**
 * It defaults to an empty list, so price is never null when built with defaults.
 */
data class PriceSearch(
   @c_2("Price")
   var price: ArrayList<Price> = ArrayList()
)
