/*
 * Gson-mapped notice entry: type code, mutable exposure flag and title, each defaulting to empty.
 */
package com.renlavel.lottedutyfree.main.personal.data

import com.google.gson.annotations.SerializedName

data class MotionInfo (
    @SerializedName("ntcTpCd")
    val ntcTpCd: String = "",
    @SerializedName("ntcExpYn")
    var ntcExpYn: String = "",
    @SerializedName("motionTitle")
    val motionTitle: String = ""
)
