/*
 * Gson model pairing a processing result with one display-corner info object.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.google.gson.annotations.SerializedName

/**
 * procRslt has a default, but dispConrInfo does not, so Kotlin callers must always pass it.
 */
class DispConrInfoRsltList (
    @SerializedName("procRslt")
    var procRslt : ProcRslt = ProcRslt(),
    @SerializedName("dispConrInfo")
    var dispConrInfo : DispConrInfo
)
