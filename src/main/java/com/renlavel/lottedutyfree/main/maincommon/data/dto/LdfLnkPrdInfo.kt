package com.renlavel.lottedutyfree.main.maincommon.data.dto

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import p7.c_2

/**
 * The list starts empty and is a mutable ArrayList, so callers may append.
 */
data class LdfLnkPrdInfo (
    @c_2("bestProductInfoList")
    val bestProductInfoList: ArrayList<DispConrContPrdInfoItem> = arrayListOf()
)
