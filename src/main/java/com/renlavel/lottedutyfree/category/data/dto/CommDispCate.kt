/*
 * Describes one display category as Gson parses it from JSON. Every field is nullable, so an
 * absent key becomes null instead of failing the parse. The cateSubList and prdCateList types also
 * allow null elements.
 */
package com.renlavel.lottedutyfree.category.data.dto

import com.google.gson.annotations.SerializedName

data class CommDispCate (
    @SerializedName("ageCertDispYn")    val ageCertDispYn: String?,
    @SerializedName("brandCnt")         val brandCnt: Int?,
    @SerializedName("cateSubList")      val cateSubList: List<CateSub?>?,
    @SerializedName("cnctUrl")          val cnctUrl: String?,
    @SerializedName("expTrn")           val expTrn: String?,
    @SerializedName("menuNm")           val menuNm: String?,
    @SerializedName("menuNo")           val menuNo: String?,
    @SerializedName("newFlgYn")         val newFlgYn: String?,
    @SerializedName("nwwiYn")           val nwwiYn: String?,

    @SerializedName("prdCateList")      var prdCateList: List<PrdCate?>?,

    @SerializedName("treDpth")          val treDpth: Int?,
    @SerializedName("conceptList")      val conceptList: List<ConceptList>?
)
