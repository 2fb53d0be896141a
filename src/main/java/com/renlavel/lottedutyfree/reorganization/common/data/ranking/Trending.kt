/*
 * Holds one Gson-parsed page of best-selling products, with pagingInfo for paging and
 * bestProductInfoList for the products; missing fields default to Paging() and an empty list.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.google.gson.annotations.SerializedName
import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging

data class Trending(
        @SerializedName("pagingInfo")
        var pagingInfo: Paging = Paging(),

        @SerializedName("bestProductInfoList")
        var bestProductInfoList: List<Product> = mutableListOf()
)
