/*
 * Holds one nullable string read from the clseAgrYn key and is Serializable for Java object
 * streams.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvtTripTalkMbJoinAgr(
    @Expose
    @SerializedName("clseAgrYn")
    var clseAgrYn: String? = null,
) : Serializable
