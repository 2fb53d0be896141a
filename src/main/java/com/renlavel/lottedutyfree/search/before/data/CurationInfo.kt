/*
 * Holds one curation's id and name, as Gson reads them into BroadCastItem.curationInfo.
 */
package com.renlavel.lottedutyfree.search.before.data

import com.google.gson.annotations.SerializedName

data class CurationInfo (
        @SerializedName("curationId") val curationId: String = "",
        @SerializedName("curationName") val curationName: String = ""
)
