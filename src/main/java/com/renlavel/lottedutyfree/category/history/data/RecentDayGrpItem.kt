package com.renlavel.lottedutyfree.category.history.data

import java.util.ArrayList
import json.JsonKey

/**
 * 최근 본 상품
 */
data class RecentDayGrpItem(
    @JsonKey("rcntViewDay")
    val rcntViewDay: String = "",
    @JsonKey("rcntViewDtlInfoList")
    val rcntViewDtlInfoList: ArrayList<RcntViewDtlInfoItem> = arrayListOf()
)
