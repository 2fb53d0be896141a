package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import json.ExposedField
import json.JsonFieldName
import java.io.Serializable
import java.util.ArrayList

/**
 * @desc : 처리결과
 */
open class CommonProcRslt(
    @ExposedField
    @JsonFieldName("processResultResDTO")
    var procRslt: ProcRslt? = null,

    @ExposedField
    @JsonFieldName("evtOfferGiveResultList")
    var evtOfferGiveResultList : ArrayList<EvtOfferGiveResultList>? = null
) {

    /**
     * Element of evtOfferGiveResultList. Every field starts as null and stays null when its JSON
     * key is absent, so readers must handle null.
     */
    class EvtOfferGiveResultList : Serializable {
        @ExposedField
        @JsonFieldName("evtSubTpCd")
        var evtSubTpCd : String? = null

        @ExposedField
        @JsonFieldName("evtSubTpNm")
        var evtSubTpNm : String? = null

        /**
         * Counts are kept as strings, so parse them before comparing and allow for null or
         * non-numeric text.
         */
        @ExposedField
        @JsonFieldName("maxEventSbscCnt")
        var maxEventSbscCnt : String? = null

        @ExposedField
        @JsonFieldName("ofrVal")
        var ofrVal : String? = null

        @ExposedField
        @JsonFieldName("todayEventSbscCnt")
        var todayEventSbscCnt : String? = null

        @ExposedField
        @JsonFieldName("totalOfrVal")
        var totalOfrVal : String? = null

        @ExposedField
        @JsonFieldName("usePsblLbean")
        var usePsblLbean : String? = null
    }
}
