/*
 * Gson model of one beacon group: whsCd, uuid, distrCd and majorCd strings with a nested minorList
 * of BeaconMinor entries.
 */
package com.renlavel.lottedutyfree.external.beacon.data

import com.google.gson.annotations.SerializedName

/**
 * All fields are var, so parsed instances can be changed in place.
 */
data class Beacons(

    @SerializedName("whsCd")
    var whsCd: String,

    @SerializedName("uuid")
    var uuid: String,

    @SerializedName("distrCd")
    var distrCd: String,

    @SerializedName("majorCd")
    var majorCd: String,

    @SerializedName("minorList")
    var minorList: MutableList<BeaconMinor>,

    )
