/*
 * Models a JSON response for Gson whose single wrapper holds offer results and a process result.
 * Each stays null when its key is missing.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.write

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.main.CommonProcRslt

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Uses the same JSON key as EvtAwsTranscoderCmpltListDto, but maps it to a type with no file list.
 */
data class EvtTripTalkListRsltResDto (

    @field:SerializedName(value = "evtTripTalkListRsltResDTO")
    var evtTripTalkListRsltResDTO: EvtTripTalkMainListNewRsltDTO? = null,
) {

    class EvtTripTalkMainListNewRsltDTO {

        @Expose
        @SerializedName("evtOfferGiveResultList")
        var evtOfferGiveResultList: ArrayList<CommonProcRslt.EvtOfferGiveResultList>? = null

        @SerializedName("procRslt")
        var procRslt: ProcRslt? = null

    }
}
