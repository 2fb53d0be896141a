/*
 * Gson-mapped benefit payload holding today's event, the attendance event and a mutable list of
 * other banner events that is empty by default.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class BaseBenefitDTO constructor(
    @SerializedName("todayFvrEvt")
    var todayFvrEvt: TodayFvrEvt,
    @SerializedName("etcBnrEvtList")
    var etcBnrEvtList: MutableList<EtcBnrEvtListItem> = arrayListOf<EtcBnrEvtListItem>(),
    @SerializedName("attendEvt")
    var attendEvt: AttendEvt,
)
