package com.renlavel.lottedutyfree.triptalk.data.dto.main

import q7.a_2
import q7.c_2

/**
 * Counts and dates are Strings, so arithmetic or date comparison must parse them first. Each c_2
 * key matches its property name; renaming a property leaves its key unchanged.
 */
data class EvtTripTalkMyLbeanInfoList(
    @field:a_2
    @field:c_2("maxEventSbscCnt")
    var maxEventSbscCnt: String,
    @field:a_2
    @field:c_2("eventSbscCnt")
    var eventSbscCnt: String,
    @field:a_2
    @field:c_2("ofrSupCntSct")
    var ofrSupCntSct: String,
    @field:a_2
    @field:c_2("evtSubTpCd")
    var evtSubTpCd: String,
    @field:a_2
    @field:c_2("usePsblLbean")
    var usePsblLbean: String,
    @field:a_2
    @field:c_2("ofrVal")
    var ofrVal: String,
    @field:a_2
    @field:c_2("ofrNm")
    var ofrNm: String,
    @field:a_2
    @field:c_2("evtTypeSct")
    var evtTypeSct: String,
    @field:a_2
    @field:c_2("evtStrtDt")
    var evtStrtDt: String,
    @field:a_2
    @field:c_2("evtEndDt")
    var evtEndDt: String,
    @field:a_2
    @field:c_2("hashTag")
    var hashTag: String
)
