package com.renlavel.lottedutyfree.main.home.data

import p7.c_2

/**
 * Both lists default to new empty instances, one per object, rather than null.
 */
data class ReviewKeywordRecommData(
    @field:c_2("keywordList")
    var keywordList: ArrayList<String> = ArrayList(),
    @field:c_2("keywordMapPrdList")
    var keywordMapPrdList: ArrayList<KeywordMapPrdListData> = ArrayList()
)
