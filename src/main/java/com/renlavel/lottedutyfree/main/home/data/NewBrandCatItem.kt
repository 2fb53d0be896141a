package com.renlavel.lottedutyfree.main.home.data

import p7.c_2

/**
 * selector, brandItems and itemWidth have no key annotation, unlike the category fields.
 */
data class NewBrandCatItem(
    @c_2("catNm")
    var catNm: String = "",
    @c_2("catCd")
    var catCd: String = "",
    @c_2("iconClsNm")
    var iconClsNm: String = "",
    var selector: Boolean = false,
    var brandItems: List<Banner> = arrayListOf(),
    var itemWidth: Int = 0
)
