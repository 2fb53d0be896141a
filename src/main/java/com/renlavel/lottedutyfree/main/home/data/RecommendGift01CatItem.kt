/*
 * Mutable category item holding a code, a name, an index, a selection flag and a width.
 */
package com.renlavel.lottedutyfree.main.home.data

/**
 * catIndex starts at -1 and selector at false until they are set.
 */
data class RecommendGift01CatItem(
    var catCd: String = "",
    var catNm: String = "",
    var catIndex: Int = -1,
    var selector: Boolean = false,
    var itemWidth: Int = 0
)
