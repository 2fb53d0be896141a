/*
 * Wraps one Product, read from the JSON key "product".
 */
package com.renlavel.lottedutyfree.main.home.data

import com.renlavel.lottedutyfree.common.data.dto.Product
import com.google.gson.annotations.SerializedName

data class BestPrd(
        @SerializedName("product")
        var product: Product
)
