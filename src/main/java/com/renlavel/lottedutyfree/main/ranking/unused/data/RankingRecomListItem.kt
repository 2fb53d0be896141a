package com.renlavel.lottedutyfree.main.ranking.unused.data

import com.renlavel.lottedutyfree.reorganization.common.data.ranking.BestFilterInfoList

import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging
import com.google.gson.annotations.SerializedName

/**
 * All lists default to empty. toggleSelector carries no SerializedName, unlike the other fields, and
 * holds screen-side toggle state.
 */
data class RankingRecomListItem(

    @field:SerializedName("pagingInfo")
    var pagingInfo: Paging = Paging(),
    @field:SerializedName("bestFilterInfoList")
    var bestFilterInfoList: MutableList<BestFilterInfoList> = mutableListOf(),
    @field:SerializedName("bestProductInfoList")
    var bestProductInfoList: List<Product> = mutableListOf(),

    // 자체 활용
    var toggleSelector: Boolean = false,

    // 대상상품 리스트
    @field:SerializedName("prdPlrtySoList")
    var prdPlrtySoList: MutableList<Product> = mutableListOf()
)
