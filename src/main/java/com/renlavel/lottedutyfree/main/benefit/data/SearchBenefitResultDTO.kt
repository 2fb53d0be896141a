package com.renlavel.lottedutyfree.main.benefit.data

import java.util.ArrayList

import serialization.JsonKey

/**
 * pagingInfo defaults to null, so code reading it must handle a missing value.
 */
data class SearchBenefitResultDTO(
    @field:JsonKey("bnfEvtList")
    var bnfEvtList: ArrayList<PopularBenefit>,
    @field:JsonKey("pagingInfo")
    var pagingInfo: BenefitPagingInfo? = null
)
