/*
 * Maps two JSON String fields through Gson, and being Serializable it can go through Java object
 * serialization.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both properties are non-null in Kotlin, yet Gson can leave them null when a key is absent.
 */
data class EvtTripTalkNtc(
    @field:Expose
    @field:SerializedName("recentRegCmntYn")
    var recentRegCmntYn: String,
    @field:Expose
    @field:SerializedName("recentRegRecommYn")
    var recentRegRecommYn: String
): Serializable
