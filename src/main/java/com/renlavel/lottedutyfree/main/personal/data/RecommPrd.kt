/*
 * Wraps a single Product read by Gson from the "product" key.
 */
package com.renlavel.lottedutyfree.main.personal.data

import com.renlavel.lottedutyfree.common.data.dto.Product
import com.google.gson.annotations.SerializedName

data class RecommPrd(
    @SerializedName("product")
    val product: Product,
)
