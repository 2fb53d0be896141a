/*
 * Groups four Gson-mapped MainDealItem lists with four boolean refresh flags; lists start empty
 * and flags false.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

import com.google.gson.annotations.SerializedName

/**
 * The vote and lottery lists are val, so only their contents can change, while the buy and limited
 * lists can be replaced.
 */
data class MainDealData(
        @SerializedName("dealVoteList")
        val dealVoteList:MutableList<MainDealItem> = mutableListOf(),
        @SerializedName("dealBuyList")
        var dealBuyList:MutableList<MainDealItem> = mutableListOf(),
        @SerializedName("dealLimitedList")
        var dealLimitedList:MutableList<MainDealItem> = mutableListOf(),
        @SerializedName("dealLotteryList")
        val dealLotteryList:MutableList<MainDealItem> = mutableListOf(),
        var refreshGroupBuy: Boolean = false,
        var refreshLottery: Boolean = false,
        var refreshVote: Boolean = false,
        var refreshLimit: Boolean = false
)
