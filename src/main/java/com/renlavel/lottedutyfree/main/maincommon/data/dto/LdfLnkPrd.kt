/*
 * Gson wrapper whose single field nests the linked best-product info object.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto

import com.google.gson.annotations.SerializedName

data class LdfLnkPrd(
    @SerializedName("ldfLnkPrdInfo")
    val ldfLnkPrdInfo : LdfLnkPrdInfo
)
