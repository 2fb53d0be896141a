/*
 * Wraps the evtNoOpSaleList JSON array of display-corner product items for Gson.
 */
package com.renlavel.lottedutyfree.main.home.data

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.google.gson.annotations.SerializedName

/**
 * The list is nullable despite its empty default, so callers must handle null.
 */
data class EvtNoOpSaleList(
    @SerializedName("evtNoOpSaleList")
    @JvmField
    var evtNoOpSaleList: List<DispConrContPrdInfoItem>? = arrayListOf(),
)
