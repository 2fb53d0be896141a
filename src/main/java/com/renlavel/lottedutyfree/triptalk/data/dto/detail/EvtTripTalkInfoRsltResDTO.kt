package com.renlavel.lottedutyfree.triptalk.data.dto.detail

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.main.EvtTripTalkBbList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 트립톡 info-DTO
 **/
data class EvtTripTalkInfoRsltResDTO (
    @field:Expose
    @field:SerializedName(value = "evtTripTalkBbInfo")
    var evtTripTalkBbInfo: EvtTripTalkBbList? = null,

    @field:Expose
    @field:SerializedName(value = "procRslt")
    var procRslt: ProcRslt? = null
)
