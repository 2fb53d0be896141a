package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import p7.c_2

/**
 * All three fields default to empty strings when not passed.
 */
data class CommDispShopInfo(
    @c_2("prdUnitLstType")
    var prdUnitLstType: String = "",
    @c_2("prdUnitThmbType")
    var prdUnitThmbType: String = "",
    @c_2("prdUnitBImgType")
    var prdUnitBImgType: String = ""
)
