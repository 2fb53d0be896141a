/*
 * Holds one parsed trip talk event response with a board-item list, a processing result and a
 * nested result DTO.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and any key missing from the
 * JSON stays null.
 */
data class EvtTripTalkList (
    @SerializedName("evtTripTalkBbList")
    val evtTripTalkBbList: ArrayList<EvtTripTalkBbList>? = null,

    @SerializedName("proRslt")
    val procRslt : ProcRslt? = null,

    @Expose
    @SerializedName("evtTripTalkListRsltResDTO")
    val evtTripTalkDtoList: EvtTripTalkListRsltResDTO? = null,
)
