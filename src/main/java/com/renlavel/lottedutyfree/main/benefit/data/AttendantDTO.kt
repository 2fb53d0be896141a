/*
 * Carries a processing result code, its message and a failure cause text; none has a default, so
 * every value must be supplied.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class AttendantDTO (
    /*
 * 처리결과코드
 */
    @SerializedName("procRsltCd")
    var procRsltCd: String,

    /*
     * 처리결과메시지
     */
    @SerializedName("procRsltMsg")
    var procRsltMsg: String,

    /*
     * 실패원인설명
     */
    @SerializedName("failCausDesc")
    var failCausDesc: String
)
