/*
 * Wraps one nested object of five nullable strings, each keyed by its SerializedName value.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.common

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvtTripTalkDclrInfoDao(
    var evtTripTalkDclrInfo: EvtTripTalkDclrInfo = EvtTripTalkDclrInfo()
) {
    class EvtTripTalkDclrInfo : Serializable {
        @SerializedName("bbcNo")
        @Expose
        var bbcNo: String? = null

        @SerializedName("cmntNo")
        @Expose
        var cmntNo: String? = null

        @SerializedName("dclrTgtSct")
        @Expose
        var dclrTgtSct: String? = null

        @SerializedName("dclrTpCd")
        @Expose
        var dclrTpCd: String? = null

        @SerializedName("mbrNo")
        @Expose
        var mbrNo: String? = null
    }
}
