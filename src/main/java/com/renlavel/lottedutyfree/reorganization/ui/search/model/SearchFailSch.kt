/*
 * Gson model for a failed-search response: the JSON array failSrchwRecommPrdList maps onto the
 * nullable searchFailSchResult list, which starts out empty.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.model

import com.google.gson.annotations.SerializedName

data class SearchFailSch(
    @SerializedName("failSrchwRecommPrdList")
    var searchFailSchResult:List<SearchFailSchResult>? = emptyList()
)
