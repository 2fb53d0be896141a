/*
 * Gson-serialized body pairing srchDispShopNo with srchCnt, which defaults to the string "10".
 */
package com.renlavel.lottedutyfree.common.data

import com.google.gson.annotations.SerializedName

data class LdfRankingPostApiBody(
    @SerializedName("srchDispShopNo")
    var srchDispShopNo: String = "",
    @SerializedName("srchCnt")
    val srchCnt: String = "10"
)
