/*
 * Holds store numbers and a hot-sale corner number read from JSON by Gson, each mapped to a string
 * field that defaults to empty.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor for this
 * class.
 */
class HotSaleConrNo(
    @SerializedName("shopNo") var shopNo: String = "", // 브랜드 매장 번호
    @SerializedName("shopNo1") var shopNo1: String = "",
    @SerializedName("shopNo2") var shopNo2: String = "",
    @SerializedName("shopNo3") var shopNo3: String = "",
    @SerializedName("shopNo4") var shopNo4: String = "",
    @SerializedName("shopNo5") var shopNo5: String = "",
    @SerializedName("conrNo1") var conrNo1: String = "" // 핫세일 코너 번호
)
