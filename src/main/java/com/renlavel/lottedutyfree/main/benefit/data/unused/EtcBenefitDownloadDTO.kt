/*
 * Gson-mapped response of a benefit download call, holding a processing result code, a result key
 * and a failure description.
 */
package com.renlavel.lottedutyfree.main.benefit.data.unused

import com.google.gson.annotations.SerializedName

data class EtcBenefitDownloadDTO (
        @SerializedName("procRsltCd")
        var procRsltCd: String,
        @SerializedName("resultKey")
        var resultKey: String,
        @SerializedName("failCausDesc")
        var failCausDesc: String)
