package com.renlavel.lottedutyfree.main.home.data

import com.renlavel.lottedutyfree.common.data.dto.Product
import json.JsonKey

/**
 * Wraps one product read from the "product" key.
 */
data class BestPrd(
        @JsonKey("product")
        var product: Product
)
