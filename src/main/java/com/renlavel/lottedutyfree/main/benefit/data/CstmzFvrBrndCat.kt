package com.renlavel.lottedutyfree.main.benefit.data

import p7.c_2

data class CstmzFvrBrndCat(
    // 브랜드번호
    @c_2("brndNo")
    var brndNo: String = "",
    // 전시매장번호
    @c_2("dispShopNo")
    var dispShopNo: String = "",
    // 전시매장명
    @c_2("dispShopNm")
    var dispShopNm: String = "",
    // 전체경로명
    @c_2("allPathNm")
    var allPathNm: String = "",
) {
    /**
     * Kept outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected : Boolean = false
    var itemWidth = 0
}
