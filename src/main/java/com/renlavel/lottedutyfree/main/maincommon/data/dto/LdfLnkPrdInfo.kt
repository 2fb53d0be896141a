/*
 * Gson-mapped container for a list of best-product display items, defaulting to an empty mutable
 * list.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.google.gson.annotations.SerializedName

data class LdfLnkPrdInfo (
    @SerializedName("bestProductInfoList")
    val bestProductInfoList: ArrayList<DispConrContPrdInfoItem> = arrayListOf()
)
