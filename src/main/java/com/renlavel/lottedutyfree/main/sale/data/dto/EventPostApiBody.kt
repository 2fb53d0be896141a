/*
 * Holds the request body for an event product list, with defaults for the shop number and sort
 * code. setFilterData copies the filter selections from FilterQueryOptions, and the soldOut
 * property maps a flag onto the exclusion list.
 */
package com.renlavel.lottedutyfree.main.sale.data.dto

import app.filter.FilterQueryOptions

data class EventPostApiBody(
    var evtMainDispTpCd : String                = "",
    var pagingInfo      : EventPaging           = EventPaging(),
    var dispShopNo      : String                = "10034391",
    var saleRateList    : ArrayList<SaleListData> = arrayListOf(),
    var brndNoList      : ArrayList<String> = arrayListOf(),
    var cateNoList      : MutableList<String> = mutableListOf(),
    var fvrList         : MutableList<String> = mutableListOf(),
    var genList         : MutableList<String> = mutableListOf(),
    var prcRngCd        : String                = "",
    var prdAttrCdList   : MutableList<String> = mutableListOf(),
    var soExclList      : MutableList<String> = mutableListOf(),
    var sortStdCd       : String                = "01",
    var svmnUseRtRngList  : MutableList<String> = mutableListOf(),
    var searchKeywordBrndNo : String                = "", // 검색 키워드로 지정된 브랜드 번호
    var minPrice        : String                = "",
    var maxPrice        : String                = "",
    var saleRate        : String                 = "",


) {
    /**
     * This reads true whenever soExclList has any entry, not only "01". Setting it replaces the
     * whole list with ["01"] or an empty list.
     */
    var soldOut: Boolean
        get() = soExclList.size != 0
        set(value) {
            soExclList.clear()
            if (value) {
                soExclList.add("01")
            }
        }


    fun setFilterData(data : FilterQueryOptions){
        cateNoList      = data.cateNoList
        brndNoList      = ArrayList(data.brndNoList)
        // searchKeywordBrndNo must be set before this call for the keyword brand to be added.
        if (searchKeywordBrndNo.isNotEmpty()){
            // Adds to a copy of the filter's list, so each call holds the keyword brand once.
            brndNoList.add(searchKeywordBrndNo)
        }

        prcRngCd        = data.prcRngCd
        svmnUseRtRngList = data.svmnUseRtRngList
        genList         = data.genList
        prdAttrCdList   = data.prdAttrCdList
        fvrList         = data.fvrList
        minPrice        = data.minPrice
        maxPrice        = data.maxPrice
        saleRate        = data.saleRate
        // This replaces the list that soldOut reads, so soldOut now follows the filter's
        // exclusions. Set soldOut after this call to override them.
        soExclList      = data.soExclList

    }
    fun setDispTpCd(dispTpCd : String){
        evtMainDispTpCd = dispTpCd
    }
}
