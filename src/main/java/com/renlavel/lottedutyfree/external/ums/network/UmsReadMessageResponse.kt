/*
 * Like UmsAuthResponse, except BODY is a JSON array and each element becomes a UmsAuthMessage.
 */
package com.renlavel.lottedutyfree.external.ums.network

import com.google.gson.annotations.SerializedName

data class UmsReadMessageResponse(
    @field:SerializedName("HEADER") val header: UmsAuthMessage,
    @field:SerializedName("BODY") val body: ArrayList<UmsAuthMessage>
)
