package com.renlavel.lottedutyfree.main.personal.data

import com.renlavel.lottedutyfree.common.data.dto.Product
import p7.c_2

/**
 * product has no default, so every RecommPrd must be given one.
 */
data class RecommPrd(
    @c_2("product")
    val product: Product,
)
