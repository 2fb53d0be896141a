/*
 * Holds a Gson-mapped response that pairs a list of PopularBenefit items with the bkmkExpYn string
 * from the JSON.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class PopularBenefitDTO (
    @SerializedName("rnkFvrList")
    var rnkFvrList: List<PopularBenefit>,
    @SerializedName("bkmkExpYn")
    var bkmkExpYn: String,
)
