/*
 * Gson-mapped category and brand entry, with a selection flag kept on the client.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

/**
 * The selected flag lies outside the constructor, so equals, hashCode and copy ignore it.
 */
data class BrndCateItem(
    @SerializedName("dispShopNo") var dispShopNo: String = "",
    /** 카테고리명 **/
    @SerializedName("dispShopNm") var dispShopNm: String = "",
    /**브랜드 번호**/
    @SerializedName("brndNo") var brndNo: String = "",
    /**전체경로이름**/
    @SerializedName("allPathNm") var allPathNm: String = ""
) {
    /** 선택유무 **/
    var selected = false
}
