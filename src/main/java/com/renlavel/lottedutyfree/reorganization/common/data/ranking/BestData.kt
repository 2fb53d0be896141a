/*
 * Wraps a ranking response: its DispConrInfoRslt list and its filter list.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.renlavel.lottedutyfree.common.filter.FilterItemList
import com.renlavel.lottedutyfree.category.model.DispConrInfoRslt
import com.google.gson.annotations.SerializedName

/**
 * dispConrInfoRsltList has no default, so every caller must supply it, while filterList falls back
 * to a fresh FilterItemList().
 */
data class BestData(

    @SerializedName("dispConrInfoRsltList")
    var dispConrInfoRsltList: List<DispConrInfoRslt>,

    @SerializedName("filterList")
    var filterList: FilterItemList = FilterItemList()
)
