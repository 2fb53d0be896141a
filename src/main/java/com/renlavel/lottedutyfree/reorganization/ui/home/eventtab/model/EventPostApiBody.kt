package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.renlavel.lottedutyfree.main.sale.data.dto.SaleListData
import app.filter.FilterQueryOptions

data class EventPostApiBody(
    var evtMainDispTpCd: String = "",                           // 이벤트 메인 전시 구분 코드
    var pagingInfo: EventPaging = EventPaging(),                // 페이징 정보
    var dispShopNo: String = "10034391",                        // 전시 매장 번호
    var saleRateList: ArrayList<SaleListData> = arrayListOf(),  // 할인율
    var brndNoList: ArrayList<String> = arrayListOf(),          // 브랜드 필터 선택 리스트
    var cateNoList : List<String> = arrayListOf(),              // 카테고리
    var fvrList: List<String> = arrayListOf(),                  // 즐겨 찾기
    var genList: List<String> = arrayListOf(),                  // 태그 필터
    var prcRngCd : String = "",                                 // 가격 필터
    var prdAttrCdList: List<String> = arrayListOf(),            // 상품 속성 필터
    var soExclList: ArrayList<String> = arrayListOf(),          // 품절
    var sortStdCd: String = "01",                               // 정렬 코드
    var svmnUseRtRngList: List<String> = arrayListOf(),         // 적립 필터
    var searchKeywordBrndNo: String = ""
){
    fun setDispTpCd(dispTpCd: String) {
        this.evtMainDispTpCd = dispTpCd
    }

    /**
     * Clearing first means repeated calls leave at most one "01" entry.
     */
    fun setSoldOut(isSoldOut: Boolean){
        soExclList.clear()
        if(isSoldOut){
            soExclList.add("01")
        }
    }

    fun keywordSetFilter(brndNo: String, flag: Boolean){
        if(flag){
            brndNoList.add(brndNo)
        }else{
          // removes only the first matching entry
          for (it in brndNoList) {
              if(it == brndNo) {
                  // Returning right after the removal keeps the loop from advancing over a changed
                  // list, which would throw ConcurrentModificationException.
                  brndNoList.remove(it)
                  return
              }
          }
        }
    }

    fun setFilterData(data : FilterQueryOptions){
        cateNoList = data.cateNoList
        // A copy, so adding the keyword brand below leaves data.brndNoList as it was.
        brndNoList = ArrayList(data.brndNoList)
        if(searchKeywordBrndNo.isNotEmpty()){
            brndNoList.add(searchKeywordBrndNo)
        }
        prcRngCd = data.prcRngCd
        svmnUseRtRngList = data.svmnUseRtRngList
        genList = data.genList
        prdAttrCdList = data.prdAttrCdList
        fvrList = data.fvrList
    }

    /**
     * This is true whenever soExclList holds any entry.
     */
    fun getSoldOut(): Boolean{
        return soExclList.size != 0
    }
}
