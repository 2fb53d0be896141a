/*
 * Gson-mapped download result holding a failure description and a nullable result code string.
 */
package com.renlavel.lottedutyfree.productdetail.unused.data

import com.google.gson.annotations.SerializedName

data class PrdEventDownloadInfo(
    @SerializedName("failCausDesc") var failCausDesc: String = "",
    @SerializedName("procRsltCd") var procRsltCd: String? = ""
)
