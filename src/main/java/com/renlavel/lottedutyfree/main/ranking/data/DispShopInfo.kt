/*
 * Holds display-shop settings read from JSON by Gson; every field defaults to an empty string, so
 * a key missing from the JSON leaves "" rather than null.
 */
package com.renlavel.lottedutyfree.main.ranking.data

import com.google.gson.annotations.SerializedName

/**
 * The first four fields are var and can be reassigned after parsing, while the last three are
 * fixed once built.
 */
data class DispShopInfo(
    @SerializedName("prdUnitLstType")
    var prdUnitLstType: String = "",
    @SerializedName("prdUnitThmbType")
    var prdUnitThmbType: String = "",
    @SerializedName("prdUnitBImgType")
    var prdUnitBImgType: String = "",
    @SerializedName("prdLstUseYn")
    var prdLstUseYn: String = "",
    @SerializedName("dvcCd")
    val dvcCd: String = "",
    @SerializedName("prdLkngWyCd")
    val prdLkngWyCd: String = "",
    @SerializedName("dispShopNo")
    val dispShopNo: String = "",
)
