/*
 * Holds a benefit search result as Gson maps it: a list of benefit events and, where sent, paging
 * info.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class SearchBenefitResultDTO(
    @field:SerializedName("bnfEvtList")
    var bnfEvtList: ArrayList<PopularBenefit>,
    @field:SerializedName("pagingInfo")
    var pagingInfo: BenefitPagingInfo? = null
)
