/*
 * Pairs a list of BrndRankList items with one selected item, both default-built.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

data class SelectedBrndRankList(
    var brndRankList: ArrayList<BrndRankList> = ArrayList(),
    var selectItem: BrndRankList = BrndRankList()
)
