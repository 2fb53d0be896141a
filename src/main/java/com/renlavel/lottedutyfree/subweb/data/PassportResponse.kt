package com.renlavel.lottedutyfree.subweb.data

import json.JsonKey

/**
 * Only resultCode must be supplied; both masking fields default to an empty string.
 */
data class PassportResponse(
        //성공여부
        @JsonKey("resultCode")
        val resultCode: String,

        //마스킹처리된 이미지경로
        @JsonKey("ocrMaskingPsptPathNm")
        val ocrMaskingPsptPathNm: String = "",

        //마스킹처리된 이미지명
        @JsonKey("ocrMaskingPsptFileNm")
        val ocrMaskingPsptFileNm: String = "",
)
