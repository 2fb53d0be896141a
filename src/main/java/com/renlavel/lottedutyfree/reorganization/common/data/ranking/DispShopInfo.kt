/*
 * Holds display-shop settings that Gson reads from JSON, with each property bound to the key of
 * the same name.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps the
 * empty string for any key the JSON omits; only the first four properties can be reassigned.
 */
data class DispShopInfo(
        @SerializedName("prdUnitLstType")
        var prdUnitLstType: String ="",
        @SerializedName("prdUnitThmbType")
        var prdUnitThmbType: String ="",
        @SerializedName("prdUnitBImgType")
        var prdUnitBImgType: String ="",
        @SerializedName("prdLstUseYn")
        var prdLstUseYn: String ="",
        @SerializedName("dvcCd")
        val dvcCd: String = "",
        @SerializedName("prdLkngWyCd")
        val prdLkngWyCd: String = "",
        @SerializedName("dispShopNo")
        val dispShopNo: String = ""
)
