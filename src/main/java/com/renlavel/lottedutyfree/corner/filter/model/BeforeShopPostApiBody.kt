/*
 * Builds a request body from paging, brand, category, price, range and sort settings, defaulting
 * to sort code "01" and place list ["D01"].
 */
package com.renlavel.lottedutyfree.corner.filter.model

import filter.FilterQuery

data class BeforeShopPostApiBody (
    var pagingInfo : BeforeShopPaging = BeforeShopPaging(),
    var brndNoList: ArrayList<String> = arrayListOf(),
    var cateNoList: List<String> = arrayListOf(),
    var minPrice: String = "",
    var maxPrice: String = "",
    var prcRngCd: String = "",
    var sortStdCd: String = "01",
    var dprtPlcCd: List<String> = listOf("D01")
) {
    /**
     * Copies every filter field from the FilterQuery except paging, so pagingInfo keeps its
     * current page and size.
     */
    fun setFilterData3BeforeShop(data: FilterQuery) {
        cateNoList = data.cateNoList
        brndNoList = data.brndNoList as ArrayList<String>
        sortStdCd = data.sortStdCd
        prcRngCd = data.prcRngCd
        dprtPlcCd = data.dprtPlcCd
        minPrice = data.minPrice
        maxPrice = data.maxPrice
    }
}
