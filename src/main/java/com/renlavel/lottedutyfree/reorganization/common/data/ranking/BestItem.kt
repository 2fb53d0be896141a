/*
 * One ranking result read from JSON, pairing three string codes with a BestPrdList read from
 * prdBestList.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.renlavel.lottedutyfree.main.ranking.unused.data.BestPrdList
import com.google.gson.annotations.SerializedName

/**
 * prdBestList has no default, so a caller must always pass it, while the three strings default to
 * empty.
 */
data class BestItem(
        @SerializedName("srchSct")
        var srchSct: String = "",
        @SerializedName("bestStdCd")
        var bestStdCd: String = "",
        @SerializedName("srchSctNo")
        var srchSctNo: String = "",
        @SerializedName("prdBestList")
        var prdBestList: BestPrdList
)
