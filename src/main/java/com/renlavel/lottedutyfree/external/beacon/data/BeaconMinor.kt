/*
 * Gson model pairing a minorCd code with its desc text, used inside Beacons.minorList.
 */
package com.renlavel.lottedutyfree.external.beacon.data

import com.google.gson.annotations.SerializedName

data class BeaconMinor(

    @SerializedName("minorCd")
    var minorCd: String,

    @SerializedName("desc")
    var desc: String,

    )
