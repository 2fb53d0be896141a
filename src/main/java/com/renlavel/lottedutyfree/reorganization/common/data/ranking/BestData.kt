package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.renlavel.lottedutyfree.reorganization.common.data.commonFilter.FilterItemList
import display.DispConrInfoRslt
import json.JsonFieldName

/**
 * dispConrInfoRsltList has no default and must always be passed; filterList falls back to
 * FilterItemList().
 */
data class BestData(

    @JsonFieldName("dispConrInfoRsltList")
    var dispConrInfoRsltList: List<DispConrInfoRslt>,

    @JsonFieldName("filterList")
    var filterList: FilterItemList = FilterItemList()
)
