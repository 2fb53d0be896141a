/*
 * Flat Gson model with the same keys as Beacons, holding one minor's minorCd and desc instead of
 * minorList.
 */
package com.renlavel.lottedutyfree.external.beacon.data

import com.google.gson.annotations.SerializedName

/**
 * Fields are non-null in Kotlin, but Gson can leave them null when a key is missing.
 */
data class BeaconsMinorInfo(
    @SerializedName("whsCd") var whsCd: String,
    @SerializedName("uuid") var uuid: String,
    @SerializedName("distrCd") var distrCd: String,
    @SerializedName("majorCd") var majorCd: String,
    @SerializedName("minorCd") var minorCd: String,
    @SerializedName("desc") var desc: String,
)
