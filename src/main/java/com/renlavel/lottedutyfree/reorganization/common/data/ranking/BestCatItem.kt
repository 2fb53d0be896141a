/*
 * One ranking category parsed from JSON, plus selector, product-list and item-width state that has
 * no JSON name of its own.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class BestCatItem(
        @SerializedName("catNm")
        var catNm: String = "",
        @SerializedName("catCd")
        var catCd: String = "",
        @SerializedName("iconClsNm")
        var iconClsNm: String = "",
        var selector: Boolean = false,
        var bestItem: List<Product> = mutableListOf(),
        var itemWidth: Int = 0
)
