package com.renlavel.lottedutyfree.main.home.data

import com.renlavel.lottedutyfree.common.data.dto.Product
import p7.c_2

data class RecommPrd(
    @field:c_2("product")
    var product: Product,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and copy
     * resets it to false.
     */
    var showLineDivider = false
}
