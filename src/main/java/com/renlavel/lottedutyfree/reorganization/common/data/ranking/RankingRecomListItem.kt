/*
 * Holds one ranking recommendation response. Gson fills paging, filter info, best products and
 * prdPlrtySoList from their JSON keys.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging
import com.google.gson.annotations.SerializedName

data class RankingRecomListItem(
    @SerializedName("pagingInfo")
    var pagingInfo: Paging = Paging(),
    @SerializedName("bestFilterInfoList")
    var bestFilterInfoList: MutableList<BestFilterInfoList> = ArrayList(),
    @SerializedName("bestProductInfoList")
    var bestProductInfoList: List<Product> = ArrayList(),
    var toggleSelector: Boolean = false,
    @SerializedName("prdPlrtySoList")
    var prdPlrtySoList: MutableList<Product> = ArrayList()
)
