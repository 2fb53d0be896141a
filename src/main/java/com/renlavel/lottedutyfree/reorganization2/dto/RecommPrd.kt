/*
 * Wraps one product with a flag for whether a line divider is shown.
 */
package com.renlavel.lottedutyfree.reorganization2.dto

import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.google.gson.annotations.SerializedName

data class RecommPrd(
    @SerializedName("product")
    var product: Product
) {
    /**
     * Declared in the body, so equals and copy ignore it; it starts false.
     */
    var showLineDivider = false
}
