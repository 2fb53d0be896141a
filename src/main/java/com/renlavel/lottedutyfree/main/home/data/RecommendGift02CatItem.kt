/*
 * Category item with the same fields and defaults as RecommendGift01CatItem, kept as a separate
 * type.
 */
package com.renlavel.lottedutyfree.main.home.data

/**
 * catIndex starts at -1 and selector at false until they are set.
 */
data class RecommendGift02CatItem(
    var catCd: String = "",
    var catNm: String = "",
    var catIndex: Int = -1,
    var selector: Boolean = false,
    var itemWidth: Int = 0
)
