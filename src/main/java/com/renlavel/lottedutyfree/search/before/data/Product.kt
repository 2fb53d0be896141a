package com.renlavel.lottedutyfree.search.before.data

import p7.JsonKey

/**
 * Unlike the other data classes here, product has no default value.
 */
data class Product(
    @field:JsonKey("product")
    val product : AutoSearchPrd
)
