package com.renlavel.lottedutyfree.search.before.data.model

import p7.c_2

/**
 * The type allows null even though the default is an empty list.
 */
data class SearchFailSch(

    @field:c_2("failSrchwRecommPrdList")
    var searchFailSchResult: List<SearchFailSchResult>? = emptyList()

)
