/*
 * Holds one search condition of five nullable strings under the JSON keys set by SerializedName.
 * The outer data class requires that condition in its constructor, so callers build and fill it
 * first.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.common

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvtTripTalkCheckNtcDao(
    var evtTripTalkNtcSrchCond: EvtTripTalkNtcSrchCond
) {
    /**
     * Every field starts null. Default Gson leaves null fields out of its output, so only the
     * values set before serialization are written.
     */
    class EvtTripTalkNtcSrchCond : Serializable {
        @SerializedName("baseCmntNtcDtime")
        @Expose
        var baseCmntNtcDtime: String? = null
        @SerializedName("baseRecommNtcDtime")
        @Expose
        var baseRecommNtcDtime: String? = null
        @SerializedName("cntryCd")
        @Expose
        var cntryCd: String? = null
        @SerializedName("langCd")
        @Expose
        var langCd: String? = null
        @SerializedName("mbrNo")
        @Expose
        var mbrNo: String? = null
    }
}
