package com.renlavel.lottedutyfree.main.ranking.data

import com.renlavel.lottedutyfree.common.data.dto.Product
import p7.c_2

/**
 * Only the first three fields carry a c_2 key. The rest default to false, empty and 0.
 */
data class BestCatItem(
    @c_2("catNm")
    var catNm: String = "",
    @c_2("catCd")
    var catCd: String = "",
    @c_2("iconClsNm")
    var iconClsNm: String = "",

    var selector: Boolean = false,

    var bestItem: List<Product> = mutableListOf(),

    var itemWidth: Int = 0,
)
