/*
 * Gson-mapped result carrying a list of keyword strings alongside a list of KeywordMapPrdListData
 * entries.
 */
package com.renlavel.lottedutyfree.main.home.data

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty when they are built in code.
 */
data class ReviewKeywordRecommData(
    @field:SerializedName("keywordList")
    var keywordList: ArrayList<String> = ArrayList(),
    @field:SerializedName("keywordMapPrdList")
    var keywordMapPrdList: ArrayList<KeywordMapPrdListData> = ArrayList()
)
