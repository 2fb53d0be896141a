package com.renlavel.lottedutyfree.reorganization.common.data.passport

import json.JsonFieldName

/**
 * Path and file name default to empty when the response omits them.
 */
data class PassportResponse(
    @JsonFieldName("resultCode") val resultCode: String,
    @JsonFieldName("ocrMaskingPsptPathNm") val ocrMaskingPsptPathNm: String = "",
    @JsonFieldName("ocrMaskingPsptFileNm") val ocrMaskingPsptFileNm: String = ""
)
