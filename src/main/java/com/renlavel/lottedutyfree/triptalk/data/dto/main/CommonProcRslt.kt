/*
 * Maps a processing-result JSON object through Gson: the key processResultResDTO fills procRslt,
 * and evtOfferGiveResultList fills a list of nested entries. The class is open so other responses
 * can extend it, and each field stays null when its key is absent.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * @desc : 처리결과
 */
open class CommonProcRslt(
    @Expose
    @SerializedName("processResultResDTO")
    var procRslt: ProcRslt? = null,

    @Expose
    @SerializedName("evtOfferGiveResultList")
    var evtOfferGiveResultList : ArrayList<EvtOfferGiveResultList>? = null
) {

    /**
     * One list entry; unlike its outer class, it is Serializable.
     */
    class EvtOfferGiveResultList : Serializable {
        @Expose
        @SerializedName("evtSubTpCd")
        var evtSubTpCd : String? = null

        @Expose
        @SerializedName("evtSubTpNm")
        var evtSubTpNm : String? = null

        /**
         * Counts and offer values come as nullable strings, so callers must parse them and handle
         * null.
         */
        @Expose
        @SerializedName("maxEventSbscCnt")
        var maxEventSbscCnt : String? = null

        @Expose
        @SerializedName("ofrVal")
        var ofrVal : String? = null

        @Expose
        @SerializedName("todayEventSbscCnt")
        var todayEventSbscCnt : String? = null

        @Expose
        @SerializedName("totalOfrVal")
        var totalOfrVal : String? = null

        @Expose
        @SerializedName("usePsblLbean")
        var usePsblLbean : String? = null
    }
}
