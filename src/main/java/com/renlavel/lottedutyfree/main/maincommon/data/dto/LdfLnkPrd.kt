package com.renlavel.lottedutyfree.main.maincommon.data.dto

import p7.c_2

/**
 * ldfLnkPrdInfo has no default and is non-null, so construction requires it.
 */
data class LdfLnkPrd(
    @c_2("ldfLnkPrdInfo")
    val ldfLnkPrdInfo : LdfLnkPrdInfo
)
