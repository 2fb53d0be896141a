package com.renlavel.lottedutyfree.triptalk.data.dto.main

import q7.a_2
import q7.c_2

/**
 * Every field is a nullable String defaulting to null, so counts arrive as text and callers must
 * handle null or non-numeric values before use.
 */
data class EventTripTalkMyActivity(
        @c_2("recommCnt")
        @a_2
        var recommCnt: String? = null,
        @c_2("cmntCnt")
        @a_2
        var cmntCnt: String? = null,
        @c_2("bbCnt")
        @a_2
        var bbCnt: String? = null,
        @c_2("usePsblLbean")
        @a_2
        var usePsblLbean: String? = null,
        @c_2("slftCont")
        @a_2
        var slftCont: String? = null,
        @c_2("prflImgFilePathNm")
        @a_2
        var prflImgFilePathNm: String? = null,
        @c_2("prflImgSysFileNm")
        @a_2
        var prflImgSysFileNm: String? = null,
        @c_2("mbrNicknm")
        @a_2
        var mbrNicknm: String? = null,
        @c_2("bbMbrMaskId")
        @a_2
        var bbMbrMaskId: String? = null

)
