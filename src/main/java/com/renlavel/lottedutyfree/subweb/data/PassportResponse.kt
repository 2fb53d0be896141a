/*
 * Gson response model holding a result code plus the path and file name of the masked passport
 * image; path and file name default to empty strings.
 */
package com.renlavel.lottedutyfree.subweb.data

import com.google.gson.annotations.SerializedName

data class PassportResponse(
        //성공여부
        @SerializedName("resultCode")
        val resultCode: String,

        //마스킹처리된 이미지경로
        @SerializedName("ocrMaskingPsptPathNm")
        val ocrMaskingPsptPathNm: String = "",

        //마스킹처리된 이미지명
        @SerializedName("ocrMaskingPsptFileNm")
        val ocrMaskingPsptFileNm: String = "",
)
