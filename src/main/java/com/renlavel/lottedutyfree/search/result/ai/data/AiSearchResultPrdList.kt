/*
 * Gson target for the RESULT_PRD_LIST object, grouping its Condition, Common and Result sections
 * under their capitalised JSON keys.
 */
package com.renlavel.lottedutyfree.search.result.ai.data

import com.renlavel.lottedutyfree.search.result.data.Common
import com.renlavel.lottedutyfree.search.result.data.Condition
import com.renlavel.lottedutyfree.search.result.data.Result
import com.google.gson.annotations.SerializedName

data class AiSearchResultPrdList(

    @SerializedName("Condition")
    var condition: Condition,

    @SerializedName("Common")
    var common: Common,

    @SerializedName("Result")
    var result: Result
)
