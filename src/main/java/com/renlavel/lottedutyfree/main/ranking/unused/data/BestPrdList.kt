/*
 * Wraps the product list read from the JSON field bestProductInfoList, empty by default.
 */
package com.renlavel.lottedutyfree.main.ranking.unused.data

import com.google.gson.annotations.SerializedName
import com.renlavel.lottedutyfree.common.data.dto.Product

/**
 * If the JSON omits bestProductInfoList, the default empty list stays in place.
 */
data class BestPrdList(

    @SerializedName("bestProductInfoList")
    var bestProductInfoList : List<Product> = mutableListOf()
)
