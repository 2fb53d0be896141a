/*
 * Holds one entry of a user's trip-talk activity list, mapped from JSON by Gson through the
 * serialized names. Every field is nullable and defaults to null, so a key missing from the
 * response leaves that field null. Java serialization of an instance also needs the attached file
 * elements to be serializable.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.account

import com.renlavel.lottedutyfree.triptalk.data.dto.main.EvtTripTalkAppxFileList
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Since every constructor parameter has a default, Kotlin generates a no-argument constructor. The
 * val fields are still filled, because Gson sets fields reflectively, but Kotlin code cannot
 * reassign them afterwards.
 */
data class EventTripTalkMyActivityList(
        @Expose
        @SerializedName("bbcNo")
        var bbcNo: String? = null,
        @Expose
        @SerializedName("evtTripTalkAppxFileList")
        var evtTripTalkAppxFileList: List<EvtTripTalkAppxFileList>? = null,
        @Expose
        @SerializedName("cmntNo")
        var cmntNo: String? = null,
        @Expose
        @SerializedName("baseDtime")
        var baseDtime: String? = null,
        @Expose
        @SerializedName("dispYn")
        val dispYn: String? = null,
        @Expose
        @SerializedName("brndYn")
        var brndYn: String? = null,
        @Expose
        @SerializedName("mastInflnrNm")
        var mastInflnrNm: String? = null,
        @Expose
        @SerializedName("bbcApprStatCd")
        val bbcApprStatCd: String? = null,
        @Expose
        @SerializedName("bbcApprStatNm")
        val bbcApprStatNm: String? = null,
        @Expose
        @SerializedName("prdRegYn")
        var prdRegYn: String? = null
) : Serializable
