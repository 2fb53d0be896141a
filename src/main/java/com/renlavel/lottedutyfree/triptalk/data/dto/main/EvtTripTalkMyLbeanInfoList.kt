package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Counts and dates are Strings, so arithmetic or date comparison must parse them first. Each SerializedName
 * key matches its property name; renaming a property leaves its key unchanged.
 */
data class EvtTripTalkMyLbeanInfoList(
    @field:Expose
    @field:SerializedName("maxEventSbscCnt")
    var maxEventSbscCnt: String,
    @field:Expose
    @field:SerializedName("eventSbscCnt")
    var eventSbscCnt: String,
    @field:Expose
    @field:SerializedName("ofrSupCntSct")
    var ofrSupCntSct: String,
    @field:Expose
    @field:SerializedName("evtSubTpCd")
    var evtSubTpCd: String,
    @field:Expose
    @field:SerializedName("usePsblLbean")
    var usePsblLbean: String,
    @field:Expose
    @field:SerializedName("ofrVal")
    var ofrVal: String,
    @field:Expose
    @field:SerializedName("ofrNm")
    var ofrNm: String,
    @field:Expose
    @field:SerializedName("evtTypeSct")
    var evtTypeSct: String,
    @field:Expose
    @field:SerializedName("evtStrtDt")
    var evtStrtDt: String,
    @field:Expose
    @field:SerializedName("evtEndDt")
    var evtEndDt: String,
    @field:Expose
    @field:SerializedName("hashTag")
    var hashTag: String
)
