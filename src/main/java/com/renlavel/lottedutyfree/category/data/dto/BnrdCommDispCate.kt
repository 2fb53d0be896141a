/*
 * Gson DTO holding a mutable, non-null menuNm that defaults to empty.
 */
package com.renlavel.lottedutyfree.category.data.dto

import com.google.gson.annotations.SerializedName

data class BnrdCommDispCate (
    @SerializedName("menuNm") var menuNm: String = "",
)
