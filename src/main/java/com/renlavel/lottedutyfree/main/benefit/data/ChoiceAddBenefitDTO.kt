/*
 * Gson wrapper whose addFvrList key carries the ChoiceAddBenefit entries.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class ChoiceAddBenefitDTO (
    @SerializedName("addFvrList")
    var addFvrList : List<ChoiceAddBenefit>,
)
