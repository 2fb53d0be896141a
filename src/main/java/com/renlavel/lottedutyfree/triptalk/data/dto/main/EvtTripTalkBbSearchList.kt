package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable
import q7.a_2
import q7.c_2

/**
 * Implements Serializable, so every property type, including EvtTripTalkPrdInfo and
 * EvtTripTalkBrndInfo, must also be serializable, or writing an instance fails at runtime.
 */
class EvtTripTalkBbSearchList(
        @c_2("baseDtime")
        @a_2 var baseDtime: String,
        @c_2("trtPlcNm")
        @a_2 var trtPlcNm: String,
        @c_2("trtPlcNmDtl")
        @a_2 var trtPlcNmDtl: String,
        @c_2("hashTag")
        @a_2 var hashTag: String,
        @c_2("bbcNo")
        @a_2 var bbcNo: String,
        @c_2("mbrNo")
        @a_2 var mbrNo: String,
        @c_2("evtTripTalkPrdInfo")
        @a_2 var evtTripTalkPrdInfo: EvtTripTalkPrdInfo,
        @c_2("evtTripTalkBrndInfo")
        @a_2 var evtTripTalkBrndInfo: EvtTripTalkBrndInfo

) : Serializable
