/*
 * Gson maps a UMS reply's HEADER and BODY objects into two UmsAuthMessage values.
 */
package com.renlavel.lottedutyfree.external.ums.network

import com.google.gson.annotations.SerializedName

data class UmsAuthResponse(
    @field:SerializedName("HEADER") val header: UmsAuthMessage,
    @field:SerializedName("BODY") val body: UmsAuthMessage,
)
