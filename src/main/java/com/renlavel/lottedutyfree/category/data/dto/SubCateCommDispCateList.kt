/*
 * Gson-mapped display-category menu entry. Every field is nullable, so keys missing from the JSON
 * come back as null. Both conceptList and cateSubList hold ConceptList elements.
 */
package com.renlavel.lottedutyfree.category.data.dto

import com.google.gson.annotations.SerializedName

data class SubCateCommDispCateList(
    @SerializedName("menuNm")
    val menuNm: String?,
    @SerializedName("menuNo")
    val menuNo: String?,
    @SerializedName("cnctUrl")
    val cnctUrl: String?,
    @SerializedName("nwwiYn")
    val nwwiYn: String?,
    @SerializedName("ageCertDispYn")
    val ageCertDispYn: String?,
    @SerializedName("newFlgYn")
    val newFlgYn: String?,
    @SerializedName("conceptList")
    val conceptList : List<ConceptList>?,
    @SerializedName("cateSubList")
    val cateSubList : List<ConceptList>?,
)
