/*
 * Top-level wrapper for a trip-talk info response; the inner DTO stays null when the JSON lacks
 * its key.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvtTripTalkInfoRsltResData (
    @field:Expose
    @field:SerializedName(value = "evtTripTalkInfoRsltResDTO")
    val evtTripTalkInfoRsltResDTO: EvtTripTalkInfoRsltResDTO? = null
)
