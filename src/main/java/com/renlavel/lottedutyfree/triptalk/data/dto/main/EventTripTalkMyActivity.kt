/*
 * Holds a member's activity data deserialized by Gson, all as nullable strings. Each JSON key is
 * mapped by @SerializedName, and @Expose marks fields for Gson setups that include only exposed
 * fields.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor, and keys
 * missing from the JSON stay null.
 */
data class EventTripTalkMyActivity(
        @SerializedName("recommCnt")
        @Expose
        var recommCnt: String? = null,
        @SerializedName("cmntCnt")
        @Expose
        var cmntCnt: String? = null,
        @SerializedName("bbCnt")
        @Expose
        var bbCnt: String? = null,
        @SerializedName("usePsblLbean")
        @Expose
        var usePsblLbean: String? = null,
        @SerializedName("slftCont")
        @Expose
        var slftCont: String? = null,
        @SerializedName("prflImgFilePathNm")
        @Expose
        var prflImgFilePathNm: String? = null,
        @SerializedName("prflImgSysFileNm")
        @Expose
        var prflImgSysFileNm: String? = null,
        @SerializedName("mbrNicknm")
        @Expose
        var mbrNicknm: String? = null,
        @SerializedName("bbMbrMaskId")
        @Expose
        var bbMbrMaskId: String? = null

)
