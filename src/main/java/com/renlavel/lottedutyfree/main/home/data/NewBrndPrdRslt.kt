/*
 * Gson model of a banner list plus an exposure count, which is kept as a string.
 */
package com.renlavel.lottedutyfree.main.home.data

import com.google.gson.annotations.SerializedName

data class NewBrndPrdRslt(
    @SerializedName("banner")
    val bannerList: ArrayList<Banner> = arrayListOf(),
    @SerializedName("expCnt")
    var expCnt: String = ""
)
