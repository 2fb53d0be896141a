package com.renlavel.lottedutyfree.category.data.dto

import p7.c_2

/**
 * Every field and list element is nullable except conceptList entries; prdCateList alone is var
 * and can be replaced after construction.
 */
data class CommDispCate (
    @c_2("ageCertDispYn")    val ageCertDispYn: String?,
    @c_2("brandCnt")         val brandCnt: Int?,
    @c_2("cateSubList")      val cateSubList: List<CateSub?>?,
    @c_2("cnctUrl")          val cnctUrl: String?,
    @c_2("expTrn")           val expTrn: String?,
    @c_2("menuNm")           val menuNm: String?,
    @c_2("menuNo")           val menuNo: String?,
    @c_2("newFlgYn")         val newFlgYn: String?,
    @c_2("nwwiYn")           val nwwiYn: String?,

    @c_2("prdCateList")      var prdCateList: List<PrdCate?>?,

    @c_2("treDpth")          val treDpth: Int?,
    @c_2("conceptList")      val conceptList: List<ConceptList>?
)
