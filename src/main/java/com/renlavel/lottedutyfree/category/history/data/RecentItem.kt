package com.renlavel.lottedutyfree.category.history.data

import java.util.ArrayList
import json.JsonKey

/**
 * 최근 본 상품
 */
data class RecentItem(
        @JsonKey("rcntViewCnt")
        val rcntViewCnt: String = "",
        @JsonKey("rcntViewDayGrpList")
        val rcntViewDayGrpList: ArrayList<RecentDayGrpItem> = arrayListOf()
)
