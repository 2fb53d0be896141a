package com.renlavel.lottedutyfree.category.data.dto

import display.DisplayItem
import json.JsonKey

data class CateSub(

    @JsonKey("ageCertDispYn")
    val ageCertDispYn: String?,

    @JsonKey("cnctUrl")
    val cnctUrl: String?,

    @JsonKey("expTrn")
    val expTrn: String?,

    @JsonKey("hgrnkMenuNo")
    val hgrnkMenuNo: String?,

    @JsonKey("menuNm")
    val menuNm: String?,

    @JsonKey("menuNo")
    val menuNo: String?,

    @JsonKey("newFlgYn")
    val newFlgYn: String?,

    @JsonKey("nwwiYn")
    val nwwiYn: String?,

    @JsonKey("treDpth")
    val treDpth: String?,

    @JsonKey("brandCnt")
    val brandCnt: Int?,

    var isExpaned: Boolean = false,

    var isImgLoaded: Boolean = false

) : DisplayItem {
    var type: String = ""

    /**
     * An absent brandCnt counts as 0.
     */
    override fun getBrandCount(): Int = brandCnt ?: 0

    /**
     * Every sub-menu shares this fixed shop number, and menuNo is not used.
     */
    override fun getShopNo(): String = "CateSubMenu"
    /**
     * A missing treDpth yields "-9", so callers never get a null depth.
     */
    override fun getDpth(): String = treDpth ?: "-9"
    /**
     * The item reports itself as its own parent.
     */
    override fun getParent(): DisplayItem? = this
    override fun isOpen(): Boolean = isExpaned
    override fun getBrandName(): String = menuNm ?: ""
    override fun getGaTagLabel(): String = menuNm ?: ""
    override fun getImageUrl(): String = ""
    override fun getIsImageLoaded(): Boolean = isImgLoaded
}
