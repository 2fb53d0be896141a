package com.renlavel.lottedutyfree.reorganization.ui.search.model

import json.JsonFieldName

/**
 * Starts as an empty list, but the type still admits null, so readers must null-check.
 */
data class SearchFailSch(
    @JsonFieldName("failSrchwRecommPrdList")
    var searchFailSchResult:List<SearchFailSchResult>? = emptyList()
)
