/*
 * Gson-mapped wrapper around one Product, with a flag for drawing a divider line.
 */
package com.renlavel.lottedutyfree.main.home.data

import com.renlavel.lottedutyfree.common.data.dto.Product
import com.google.gson.annotations.SerializedName

data class RecommPrd(
    @field:SerializedName("product")
    var product: Product,
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    var showLineDivider = false
}
