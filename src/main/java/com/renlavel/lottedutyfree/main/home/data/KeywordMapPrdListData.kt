package com.renlavel.lottedutyfree.main.home.data

import com.renlavel.lottedutyfree.common.data.dto.Product
import p7.c_2

/**
 * Every field has a default, so an instance can be built with no arguments. Only prd may be null.
 */
data class KeywordMapPrdListData(
    @c_2("count")
    var count: Int = 0,
    @c_2("keyWord")
    var keyWord: String = "",
    @c_2("prd")
    var prd: Product? = null
)
