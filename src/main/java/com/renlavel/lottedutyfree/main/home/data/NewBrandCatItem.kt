/*
 * Gson model of a new-brand category with name, code and icon class; the selector flag, brand
 * banners and width have no annotation and default to false, empty and 0.
 */
package com.renlavel.lottedutyfree.main.home.data

import com.google.gson.annotations.SerializedName

data class NewBrandCatItem(
    @SerializedName("catNm")
    var catNm: String = "",
    @SerializedName("catCd")
    var catCd: String = "",
    @SerializedName("iconClsNm")
    var iconClsNm: String = "",
    var selector: Boolean = false,
    var brandItems: List<Banner> = arrayListOf(),
    var itemWidth: Int = 0
)
