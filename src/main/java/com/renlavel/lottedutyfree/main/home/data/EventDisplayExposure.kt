package com.renlavel.lottedutyfree.main.home.data

import com.google.gson.annotations.SerializedName

// 이벤트 노출 매장 값 & 선정값
data class EventDisplayExposure(
    @SerializedName("evtDispNo")
    val evtDispNo: String?,

    @SerializedName("evtExpTgtSctCd")
    val evtExpTgtSctCd: String?,

    @SerializedName("expTgtNo")
    val expTgtNo: String?
)
