/*
 * Carries a processing result code and a failure description mapped from JSON by Gson.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class BookmarkDTO(
    @SerializedName("procRsltCd") var procRsltCd: String,
    @SerializedName("failCausDesc") var failCausDesc: String
)
