package com.renlavel.lottedutyfree.main.benefit.data

import serialization.JsonKey

/**
 * Neither field has a default, so every instance needs both the list and bkmkExpYn.
 */
data class PopularBenefitDTO (
    @JsonKey("rnkFvrList")
    var rnkFvrList: List<PopularBenefit>,
    @JsonKey("bkmkExpYn")
    var bkmkExpYn: String,
)
