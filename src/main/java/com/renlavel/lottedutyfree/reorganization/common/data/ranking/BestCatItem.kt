package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.renlavel.lottedutyfree.common.data.sub_data.Product
import json.JsonFieldName

/**
 * Only the first three fields carry a JSON name; selector, bestItem and itemWidth start at their
 * defaults.
 */
data class BestCatItem(
        @JsonFieldName("catNm")
        var catNm: String = "",
        @JsonFieldName("catCd")
        var catCd: String = "",
        @JsonFieldName("iconClsNm")
        var iconClsNm: String = "",
        var selector: Boolean = false,
        var bestItem: List<Product> = mutableListOf(),
        var itemWidth: Int = 0
)
