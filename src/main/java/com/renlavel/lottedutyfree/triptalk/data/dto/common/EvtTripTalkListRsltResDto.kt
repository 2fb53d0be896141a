/*
 * Holds a ProcRslt that Gson fills by reflection; the private setter stops Kotlin callers from
 * reassigning it.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.common

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt

import com.google.gson.annotations.SerializedName

open class EvtTripTalkListRsltResDto {

    @field:SerializedName(value = "procRslt")
    var procRslt: ProcRslt? = null
        private set
}
