package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model.Paging
import q7.c_2

data class RankingRecomListItem(
    @c_2("pagingInfo")
    var pagingInfo: Paging = Paging(),
    @c_2("bestFilterInfoList")
    var bestFilterInfoList: MutableList<BestFilterInfoList> = ArrayList(),
    @c_2("bestProductInfoList")
    var bestProductInfoList: List<Product> = ArrayList(),
    var toggleSelector: Boolean = false,
    @c_2("prdPlrtySoList")
    var prdPlrtySoList: MutableList<Product> = ArrayList()
)
