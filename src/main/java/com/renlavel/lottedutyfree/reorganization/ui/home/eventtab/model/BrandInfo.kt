/*
 * Holds one brand entry read by Gson, with each property bound to its JSON key through
 * @SerializedName.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to an empty string, so an instance can be built with no arguments.
 */
data class BrandInfo(
    @SerializedName("dispShopNo")
    val dispShopNo : String = "",
    @SerializedName("mvUrl")
    val mvUrl : String= "",
    @SerializedName("brndNm")
    val brndNm : String= "", // 브랜드명
    @SerializedName("shopCnctSctCd")
    val shopCnctSctCd : String= "",
    @SerializedName("scrnOpenTpCd")
    val scrnOpenTpCd : String= ""
)
