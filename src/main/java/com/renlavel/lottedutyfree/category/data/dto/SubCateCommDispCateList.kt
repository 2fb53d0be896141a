package com.renlavel.lottedutyfree.category.data.dto

import p7.c_2

/**
 * Every field is nullable; cateSubList holds the same ConceptList type as conceptList.
 */
data class SubCateCommDispCateList(
    @c_2("menuNm")
    val menuNm: String?,
    @c_2("menuNo")
    val menuNo: String?,
    @c_2("cnctUrl")
    val cnctUrl: String?,
    @c_2("nwwiYn")
    val nwwiYn: String?,
    @c_2("ageCertDispYn")
    val ageCertDispYn: String?,
    @c_2("newFlgYn")
    val newFlgYn: String?,
    @c_2("conceptList")
    val conceptList : List<ConceptList>?,
    @c_2("cateSubList")
    val cateSubList : List<ConceptList>?,
)
