/*
 * Gson wrapper holding one AutoSearchPrd under the key product.
 */
package com.renlavel.lottedutyfree.search.before.data

import com.google.gson.annotations.SerializedName

data class Product(
    @field:SerializedName("product")
    val product : AutoSearchPrd
)
