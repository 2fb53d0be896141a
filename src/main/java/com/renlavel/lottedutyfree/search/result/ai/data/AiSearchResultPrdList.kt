package com.renlavel.lottedutyfree.search.result.ai.data

import com.renlavel.lottedutyfree.search.result.data.Common
import com.renlavel.lottedutyfree.search.result.data.Condition
import com.renlavel.lottedutyfree.search.result.data.Result
import p7.c_2

/**
 * Product result wrapper; AiSearchList reads every field through safe calls.
 */
data class AiSearchResultPrdList(

    @c_2("Condition")
    var condition: Condition,

    @c_2("Common")
    var common: Common,

    @c_2("Result")
    var result: Result
)
