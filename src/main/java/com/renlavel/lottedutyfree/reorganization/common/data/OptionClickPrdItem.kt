package com.renlavel.lottedutyfree.reorganization.common.data

import com.renlavel.lottedutyfree.common.data.sub_data.Product
import q7.c_2

/**
 * The product defaults to null, so callers must handle a missing product.
 */
data class OptionClickPrdItem(
    @c_2("prd")
    val product : Product? = null
)
