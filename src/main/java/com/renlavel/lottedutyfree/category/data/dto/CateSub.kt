/*
 * Maps a category submenu entry parsed from JSON by Gson onto the DisplayItem interface, so list
 * code can show it like other display items. Nullable JSON fields get fallbacks when read through
 * the interface: brand count 0, depth "-9", and empty names. isExpaned and isImgLoaded are mutable
 * UI flags that isOpen and getIsImageLoaded report back.
 */
package com.renlavel.lottedutyfree.category.data.dto

import display.DisplayItem
import com.google.gson.annotations.SerializedName

data class CateSub(

    @SerializedName("ageCertDispYn")
    val ageCertDispYn: String?,

    @SerializedName("cnctUrl")
    val cnctUrl: String?,

    @SerializedName("expTrn")
    val expTrn: String?,

    @SerializedName("hgrnkMenuNo")
    val hgrnkMenuNo: String?,

    @SerializedName("menuNm")
    val menuNm: String?,

    @SerializedName("menuNo")
    val menuNo: String?,

    @SerializedName("newFlgYn")
    val newFlgYn: String?,

    @SerializedName("nwwiYn")
    val nwwiYn: String?,

    @SerializedName("treDpth")
    val treDpth: String?,

    @SerializedName("brandCnt")
    val brandCnt: Int?,

    var isExpaned: Boolean = false,

    var isImgLoaded: Boolean = false

) : DisplayItem {
    /**
     * Declared in the class body, so equals, hashCode, copy and toString all ignore it.
     */
    var type: String = ""

    override fun getBrandCount(): Int = brandCnt ?: 0

    /**
     * Fixed text rather than a real shop number, so every submenu instance returns the same value.
     */
    override fun getShopNo(): String = "CateSubMenu"
    override fun getDpth(): String = treDpth ?: "-9"
    /**
     * Returns the item itself rather than a separate parent object.
     */
    override fun getParent(): DisplayItem? = this
    override fun isOpen(): Boolean = isExpaned
    override fun getBrandName(): String = menuNm ?: ""
    override fun getGaTagLabel(): String = menuNm ?: ""
    override fun getImageUrl(): String = ""
    override fun getIsImageLoaded(): Boolean = isImgLoaded
}
