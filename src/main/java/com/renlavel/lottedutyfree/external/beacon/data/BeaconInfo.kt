/*
 * Gson model for a response whose beaconList key holds Beacons entries.
 */
package com.renlavel.lottedutyfree.external.beacon.data

import com.google.gson.annotations.SerializedName

data class BeaconInfo(

    @SerializedName("beaconList")
    var beaconList: MutableList<Beacons>,

    )
