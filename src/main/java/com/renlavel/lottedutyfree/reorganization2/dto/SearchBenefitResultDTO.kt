package com.renlavel.lottedutyfree.reorganization2.dto

import com.renlavel.lottedutyfree.main.benefit.data.PopularBenefit
import com.google.gson.annotations.SerializedName
import com.renlavel.lottedutyfree.home.data.event.PagingInfo

/**
 * 혜택 검색 결과 DTO
 */
data class SearchBenefitResultDTO(
    @SerializedName("bnfEvtList")
    var bnfEvtList: ArrayList<PopularBenefit>,
    @SerializedName("pagingInfo")
    var pagingInfo: PagingInfo? = null
)
