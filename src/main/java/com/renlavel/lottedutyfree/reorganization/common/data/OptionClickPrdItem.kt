/*
 * Maps the JSON key prd to an optional product, null when absent.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.google.gson.annotations.SerializedName

data class OptionClickPrdItem(
    @SerializedName("prd")
    val product : Product? = null
)
