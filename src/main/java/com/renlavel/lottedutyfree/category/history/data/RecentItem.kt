package com.renlavel.lottedutyfree.category.history.data

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * 최근 본 상품
 */
data class RecentItem(
        @SerializedName("rcntViewCnt")
        val rcntViewCnt: String = "",
        @SerializedName("rcntViewDayGrpList")
        val rcntViewDayGrpList: ArrayList<RecentDayGrpItem> = arrayListOf()
)
