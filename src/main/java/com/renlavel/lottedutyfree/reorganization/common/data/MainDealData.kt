package com.renlavel.lottedutyfree.reorganization.common.data

import q7.c_2

/**
 * Vote and lottery lists can only change in place; buy and limited lists may be reassigned.
 * Refresh flags start false.
 */
data class MainDealData(
        @c_2("dealVoteList")
        val dealVoteList:MutableList<MainDealItem> = mutableListOf(),
        @c_2("dealBuyList")
        var dealBuyList:MutableList<MainDealItem> = mutableListOf(),
        @c_2("dealLimitedList")
        var dealLimitedList:MutableList<MainDealItem> = mutableListOf(),
        @c_2("dealLotteryList")
        val dealLotteryList:MutableList<MainDealItem> = mutableListOf(),
        var refreshGroupBuy: Boolean = false,
        var refreshLottery: Boolean = false,
        var refreshVote: Boolean = false,
        var refreshLimit: Boolean = false
)
