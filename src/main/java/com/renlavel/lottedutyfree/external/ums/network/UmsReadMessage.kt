/*
 * Request payload with one mutable sendTypeSeqCode, empty until a caller sets it.
 */
package com.renlavel.lottedutyfree.external.ums.network

import com.google.gson.annotations.SerializedName

data class UmsReadMessage(
    @field:SerializedName("sendTypeSeqCode") var sendTypeSeqCode: String = ""
)
