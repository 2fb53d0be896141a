package com.renlavel.lottedutyfree.common.cart.data.response

import p7.c_2

/**
 * Wraps exactly one pkgPrdInfo, declared non-null in Kotlin.
 */
data class ResPkgPrdInfoList(
    @c_2("pkgPrdInfo")
    var pkgPrdInfo: PkgPrdInfo
)
