package com.renlavel.lottedutyfree.triptalk.data.dto.account

import com.renlavel.lottedutyfree.triptalk.data.dto.main.EvtTripTalkAppxFileList
import q7.a_2
import q7.c_2
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and unset
 * fields stay null. Java-serializing an instance also writes the file list, so its elements must
 * be Serializable too.
 */
data class EventTripTalkMyActivityList(
        @a_2
        @c_2("bbcNo")
        var bbcNo: String? = null,
        @a_2
        @c_2("evtTripTalkAppxFileList")
        var evtTripTalkAppxFileList: List<EvtTripTalkAppxFileList>? = null,
        @a_2
        @c_2("cmntNo")
        var cmntNo: String? = null,
        @a_2
        @c_2("baseDtime")
        var baseDtime: String? = null,
        @a_2
        @c_2("dispYn")
        val dispYn: String? = null,
        @a_2
        @c_2("brndYn")
        var brndYn: String? = null,
        @a_2
        @c_2("mastInflnrNm")
        var mastInflnrNm: String? = null,
        @a_2
        @c_2("bbcApprStatCd")
        val bbcApprStatCd: String? = null,
        @a_2
        @c_2("bbcApprStatNm")
        val bbcApprStatNm: String? = null,
        @a_2
        @c_2("prdRegYn")
        var prdRegYn: String? = null
) : Serializable
