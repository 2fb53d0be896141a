package com.renlavel.lottedutyfree.main.benefit.data

import p7.c_2

/**
 * There are no defaults here, unlike AttendEvt, so Kotlin callers must pass all three fields.
 */
data class AttendantDTO (
    /*
 * 처리결과코드
 */
    @c_2("procRsltCd")
    var procRsltCd: String,

    /*
     * 처리결과메시지
     */
    @c_2("procRsltMsg")
    var procRsltMsg: String,

    /*
     * 실패원인설명
     */
    @c_2("failCausDesc")
    var failCausDesc: String
)
