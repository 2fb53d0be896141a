package com.renlavel.lottedutyfree.main.home.data

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import p7.c_2

/**
 * Defaults to an empty list, but the field may still be null.
 */
data class EvtNoOpSaleList(
    @c_2("evtNoOpSaleList")
    @JvmField
    var evtNoOpSaleList: List<DispConrContPrdInfoItem>? = arrayListOf(),
)
