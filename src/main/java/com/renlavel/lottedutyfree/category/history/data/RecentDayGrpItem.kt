package com.renlavel.lottedutyfree.category.history.data

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * 최근 본 상품
 */
data class RecentDayGrpItem(
    @SerializedName("rcntViewDay")
    val rcntViewDay: String = "",
    @SerializedName("rcntViewDtlInfoList")
    val rcntViewDtlInfoList: ArrayList<RcntViewDtlInfoItem> = arrayListOf()
)
