package com.renlavel.lottedutyfree.main.home.data

import p7.c_2

// 이벤트 노출 매장 값 & 선정값
data class EventDisplayExposure(
    @c_2("evtDispNo")
    val evtDispNo: String?,

    @c_2("evtExpTgtSctCd")
    val evtExpTgtSctCd: String?,

    @c_2("expTgtNo")
    val expTgtNo: String?
)
