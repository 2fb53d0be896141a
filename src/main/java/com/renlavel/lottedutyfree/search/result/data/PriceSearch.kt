/*
 * Gson target for the Price JSON array, a list of Price bounds.
 */
package com.renlavel.lottedutyfree.search.result.data

import com.google.gson.annotations.SerializedName

data class PriceSearch(
   @SerializedName("Price")
   var price: ArrayList<Price> = ArrayList()
)
