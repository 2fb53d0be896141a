/*
 * Gson model with one nullable list read from the JSON key failSrchwRecommPrdList, defaulting to
 * empty.
 */
package com.renlavel.lottedutyfree.search.before.data.model

import com.google.gson.annotations.SerializedName

data class SearchFailSch(

    @field:SerializedName("failSrchwRecommPrdList")
    var searchFailSchResult: List<SearchFailSchResult>? = emptyList()

)
