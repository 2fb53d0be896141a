package com.renlavel.lottedutyfree.category.data.dto

import p7.c_2

/**
 * menuNm defaults to an empty string and stays mutable after construction.
 */
data class ThemeCommDispCate(
    @c_2("menuNm")
    var menuNm: String = "",
)
