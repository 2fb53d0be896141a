package com.renlavel.lottedutyfree.main.ranking.data

import com.google.gson.annotations.SerializedName
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging

//트렌딩
data class Trending (
    @SerializedName("pagingInfo")
    var pagingInfo: Paging = Paging(),

    @SerializedName("bestProductInfoList")
    var bestProductInfoList: List<Product> = mutableListOf()
)
