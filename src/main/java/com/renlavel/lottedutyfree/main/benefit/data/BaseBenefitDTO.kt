package com.renlavel.lottedutyfree.main.benefit.data

import p7.c_2

/**
 * Only etcBnrEvtList has a default (an empty list); the other two must be passed in.
 */
data class BaseBenefitDTO constructor(
    @c_2("todayFvrEvt")
    var todayFvrEvt: TodayFvrEvt,
    @c_2("etcBnrEvtList")
    var etcBnrEvtList: MutableList<EtcBnrEvtListItem> = arrayListOf<EtcBnrEvtListItem>(),
    @c_2("attendEvt")
    var attendEvt: AttendEvt,
)
