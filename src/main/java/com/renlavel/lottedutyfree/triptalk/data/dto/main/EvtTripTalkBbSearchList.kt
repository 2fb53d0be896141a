/*
 * Describes one search-result entry, with a nested product-info object and a nested brand-info
 * object. Gson fills it from JSON, and Java serialization can then pass it along whole.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so it has no generated equals, hashCode or copy, and two
 * instances compare by identity.
 */
class EvtTripTalkBbSearchList(
        @SerializedName("baseDtime")
        @Expose var baseDtime: String,
        @SerializedName("trtPlcNm")
        @Expose var trtPlcNm: String,
        @SerializedName("trtPlcNmDtl")
        @Expose var trtPlcNmDtl: String,
        @SerializedName("hashTag")
        @Expose var hashTag: String,
        @SerializedName("bbcNo")
        @Expose var bbcNo: String,
        @SerializedName("mbrNo")
        @Expose var mbrNo: String,
        @SerializedName("evtTripTalkPrdInfo")
        @Expose var evtTripTalkPrdInfo: EvtTripTalkPrdInfo,
        @SerializedName("evtTripTalkBrndInfo")
        @Expose var evtTripTalkBrndInfo: EvtTripTalkBrndInfo

) : Serializable
