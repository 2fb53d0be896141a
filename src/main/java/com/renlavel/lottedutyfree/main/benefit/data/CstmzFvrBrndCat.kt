/*
 * Holds one brand or category entry read from a response, plus selection and width state set on
 * the client side.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class CstmzFvrBrndCat(
    // 브랜드번호
    @SerializedName("brndNo")
    var brndNo: String = "",
    // 전시매장번호
    @SerializedName("dispShopNo")
    var dispShopNo: String = "",
    // 전시매장명
    @SerializedName("dispShopNm")
    var dispShopNm: String = "",
    // 전체경로명
    @SerializedName("allPathNm")
    var allPathNm: String = "",
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore this and itemWidth.
     */
    var isSelected : Boolean = false
    var itemWidth = 0
}
