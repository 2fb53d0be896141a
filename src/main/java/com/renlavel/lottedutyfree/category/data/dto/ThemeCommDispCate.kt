/*
 * Gson-mapped holder for one mutable menuNm string.
 */
package com.renlavel.lottedutyfree.category.data.dto

import com.google.gson.annotations.SerializedName

data class ThemeCommDispCate(
    @SerializedName("menuNm")
    var menuNm: String = "",
)
