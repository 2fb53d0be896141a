/*
 * Keyword chip state: its text, whether it is selected, and a width field.
 */
package com.renlavel.lottedutyfree.main.home.data

data class KeywordCategoryData(
    var keyWord: String = "",
    var selector: Boolean = false,
    var itemWidth: Int = 0
)
