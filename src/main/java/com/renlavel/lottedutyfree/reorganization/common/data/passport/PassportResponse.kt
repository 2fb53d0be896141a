/*
 * Carries a passport result: a required result code plus a path and a file name, both defaulting
 * to empty strings.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.passport

import com.google.gson.annotations.SerializedName

data class PassportResponse(
    @SerializedName("resultCode") val resultCode: String,
    @SerializedName("ocrMaskingPsptPathNm") val ocrMaskingPsptPathNm: String = "",
    @SerializedName("ocrMaskingPsptFileNm") val ocrMaskingPsptFileNm: String = ""
)
