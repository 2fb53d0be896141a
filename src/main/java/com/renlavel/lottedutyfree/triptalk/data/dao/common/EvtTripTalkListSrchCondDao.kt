/*
 * Holds a list search condition for Gson. Nullable fields start null and are set by callers, while
 * language, country, paging and schBbDiv start with non-null defaults. The outer class has no
 * default, so a condition must be passed in.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.common

import com.renlavel.lottedutyfree.triptalk.data.dto.main.PagingInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvtTripTalkListSrchCondDao(
    var evtTripTalkSrchCond: EvtTripTalkSrchCond
) {

    /**
     * Unlike the condition classes in the other two files, this class does not implement
     * Serializable.
     */
    class EvtTripTalkSrchCond {
        @SerializedName("apiVersion")
        @Expose
        var apiVersion: String? = null

        @SerializedName("brndNo")
        @Expose
        var brndNo: String? = null

        @SerializedName("lastBbcNo")
        @Expose
        var lastBbcNo: String? = null

        @SerializedName("lastInflnrBbcNo")
        @Expose
        var lastInflnrBbcNo: String? = null

        @SerializedName("mbrNo")
        @Expose
        var mbrNo: String? = null

        @SerializedName("prdNo")
        @Expose
        var prdNo: String? = null

        @SerializedName("schHashTagCont")
        @Expose
        var schHashTagCont: String? = null

        @SerializedName("schPlaceCont")
        @Expose
        var schPlaceCont: String? = null

        @SerializedName("searchSctYn")
        @Expose
        var searchSctYn: String? = null

        /**
         * Non-null fields like this one are always written by Gson. The nullable fields above are
         * left out of default Gson output until they are assigned.
         */
        @SerializedName("langCd")
        @Expose
        var langCd: String = "KO"

        @SerializedName("cntryCd")
        @Expose
        var cntryCd: String = "KR"

        /**
         * Each condition gets its own PagingInfo instance, so two conditions never share paging
         * state.
         */
        @SerializedName("pagingInfo")
        @Expose
        var pagingInfo: PagingInfo = PagingInfo()

        @SerializedName("schBbDiv")
        @Expose
        var schBbDiv: String = ""

    }
}
