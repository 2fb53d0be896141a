/*
 * Holds age and gender option strings mapped by Gson, each defaulting to "ALL".
 */
package com.renlavel.lottedutyfree.search.before.data

import com.google.gson.annotations.SerializedName

data class BestOption (
        @SerializedName("ageOpt")
        var ageOpt: String = "ALL",
        @SerializedName("genOpt")
        var genOpt: String = "ALL"
)
