/*
 * Holds the request body for a ranking best-list post. It starts with empty filters and pagingInfo
 * set to EventPaging(1, 100). setFilterData later overwrites the filter fields from a FilterQuery.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model.EventPaging
import filter.FilterQuery

/**
 * Every field has a default, so the body can be built with no arguments and have its filters set
 * afterwards.
 */
data class RankingBestListPostApiBody(
        var srchSctNo: MutableList<String> = mutableListOf(),
        var pagingInfo: EventPaging = EventPaging(1, 100),
        var useLangcd: String = "",
        var soYn: String = "",
        var brndNoList: ArrayList<String> = arrayListOf(),
        var ageOptList: MutableList<String> = ArrayList(),
        var startAmt: String = "",
        var endAmt: String = "",
        var prdAttrCdList: MutableList<String> = ArrayList()
){
    // Copies the currently selected filter values into this request body
    fun setFilterData(data: FilterQuery) {
        // Only the six filter fields change here, so srchSctNo, pagingInfo and useLangcd keep
        // their earlier values.
        this.brndNoList = data.brndNoList() as ArrayList<String>
        this.ageOptList = data.ageOptList()
        this.startAmt = data.startAmt()
        this.endAmt = data.endAmt()
        this.prdAttrCdList = data.prdAttrCdList()
        this.soYn = data.soYn()
    }
}
