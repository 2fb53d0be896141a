/*
 * Carries two String values that Gson reads from the keys trtPlcNm and trtPlcNmDtl, and is
 * Serializable.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This is a plain class, not a data class, so equals compares identity and there is no copy or
 * toString.
 */
class EvtTripTalkPlrtyPlcSumList(
    @field:Expose
    @field:SerializedName("trtPlcNm")
    var trtPlcNm: String,
    @field:Expose
    @field:SerializedName("trtPlcNmDtl")
    var trtPlcNmDtl: String,
): Serializable
