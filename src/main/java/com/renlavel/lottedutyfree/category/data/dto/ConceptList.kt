/*
 * Gson-mapped concept menu entry shown as a flat DisplayItem: it has no parent, never reports
 * open, a loaded image or a depth, and passes its menu number and name out through the interface
 * getters with fallback values.
 */
package com.renlavel.lottedutyfree.category.data.dto

import com.google.gson.annotations.SerializedName
import display.DisplayItem

data class ConceptList(
    @SerializedName("ageCertDispYn") val ageCertDispYn: String?,
    @SerializedName("cnctUrl") val cnctUrl: String?,
    @SerializedName("expTrn") val expTrn: String?,
    @SerializedName("hgrnkMenuNo") val hgrnkMenuNo: String?,
    @SerializedName("menuNm") val menuNm: String?,
    @SerializedName("menuNo") val menuNo: String?,
    @SerializedName("newFlgYn") val newFlgYn: String?,
    @SerializedName("nwwiYn") val nwwiYn: String?,
    @SerializedName("treDpth") val treDpth: String?,
    @SerializedName("brandCnt") val brandCnt: Int?,
) : DisplayItem {
    override fun getParent(): DisplayItem? = null
    override fun isOpen(): Boolean = false
    override fun getBrandCount(): Int = 0
    override fun getDpth(): String = "-1"
    /**
     * Null menuNo falls back to "-1", the same value getDpth always returns; the brand name getter
     * also falls back to "-1", while the analytics label falls back to an empty string.
     */
    override fun getShopNo(): String = menuNo ?: "-1"
    override fun getBrandName(): String = menuNm ?: "-1"
    override fun getImageUrl(): String = ""
    override fun getGaTagLabel(): String = menuNm ?: ""
    override fun getIsImageLoaded(): Boolean = false
}
