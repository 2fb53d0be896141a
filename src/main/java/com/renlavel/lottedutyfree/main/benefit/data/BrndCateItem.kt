package com.renlavel.lottedutyfree.main.benefit.data

import p7.c_2

/**
 * selected sits outside the constructor, so equals, hashCode, copy and toString ignore it.
 */
data class BrndCateItem(
    @c_2("dispShopNo") var dispShopNo: String = "",
    /** 카테고리명 **/
    @c_2("dispShopNm") var dispShopNm: String = "",
    /**브랜드 번호**/
    @c_2("brndNo") var brndNo: String = "",
    /**전체경로이름**/
    @c_2("allPathNm") var allPathNm: String = ""
) {
    /** 선택유무 **/
    var selected = false
}
