package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import json.JsonFieldName

/**
 * prdBestList has no default, so every BestItem needs a BestPrdList.
 */
data class BestItem(
        @JsonFieldName("srchSct")
        var srchSct: String = "",
        @JsonFieldName("bestStdCd")
        var bestStdCd: String = "",
        @JsonFieldName("srchSctNo")
        var srchSctNo: String = "",
        @JsonFieldName("prdBestList")
        var prdBestList: BestPrdList
)
