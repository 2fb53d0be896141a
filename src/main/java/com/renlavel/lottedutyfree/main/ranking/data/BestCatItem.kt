package com.renlavel.lottedutyfree.main.ranking.data

import com.renlavel.lottedutyfree.common.data.dto.Product
import com.google.gson.annotations.SerializedName

/**
 * Only the first three fields carry a SerializedName key. The rest default to false, empty and 0.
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

    var itemWidth: Int = 0,
)
