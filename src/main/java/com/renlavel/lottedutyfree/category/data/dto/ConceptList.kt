package com.renlavel.lottedutyfree.category.data.dto

import p7.c_2
import p9.DisplayItem

data class ConceptList(
    @c_2("ageCertDispYn") val ageCertDispYn: String?,
    @c_2("cnctUrl") val cnctUrl: String?,
    @c_2("expTrn") val expTrn: String?,
    @c_2("hgrnkMenuNo") val hgrnkMenuNo: String?,
    @c_2("menuNm") val menuNm: String?,
    @c_2("menuNo") val menuNo: String?,
    @c_2("newFlgYn") val newFlgYn: String?,
    @c_2("nwwiYn") val nwwiYn: String?,
    @c_2("treDpth") val treDpth: String?,
    @c_2("brandCnt") val brandCnt: Int?,
) : DisplayItem {
    /**
     * Returns null with isOpen false and dpth "-1", so this item never reports a parent, open
     * state or real depth.
     */
    override fun getParent(): DisplayItem? = null
    override val isOpen: Boolean
        get() = false
    /**
     * Always 0; the parsed brandCnt is not read here.
     */
    override val brandCount: Int
        get() = 0
    override val dpth: String
        get() = "-1"
    /**
     * A missing menuNo or menuNm falls back to "-1", while gaTagLabel falls back to an empty
     * string.
     */
    override val shopNo: String
        get() = menuNo ?: "-1"
    override val brandName: String
        get() = menuNm ?: "-1"
    override val imageUrl: String
        get() = ""
    override val gaTagLabel: String
        get() = menuNm ?: ""
    override fun getIsImageLoaded(): Boolean = false
}
