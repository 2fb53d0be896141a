package com.renlavel.lottedutyfree.main.ranking.unused.data

import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging
import json.JsonKey

/**
 * All lists default to empty. toggleSelector carries no JsonKey, unlike the other fields, and
 * holds screen-side toggle state.
 */
data class RankingRecomListItem(

    @field:JsonKey("pagingInfo")
    var pagingInfo: Paging = Paging(),
    @field:JsonKey("bestFilterInfoList")
    var bestFilterInfoList: MutableList<BestFilterInfoList> = mutableListOf(),
    @field:JsonKey("bestProductInfoList")
    var bestProductInfoList: List<Product> = mutableListOf(),

    // 자체 활용
    var toggleSelector: Boolean = false,

    // 대상상품 리스트
    @field:JsonKey("prdPlrtySoList")
    var prdPlrtySoList: MutableList<Product> = mutableListOf()
)
