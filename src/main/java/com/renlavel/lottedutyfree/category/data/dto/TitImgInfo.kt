package com.renlavel.lottedutyfree.category.data.dto

import p7.c_2

/**
 * expTrn is nullable with no default, so callers must pass it.
 */
data class TitImgInfo(
    @c_2("expTrn")
    val expTrn: String?,
)
