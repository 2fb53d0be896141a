/*
 * Holds one page of the benefit-event response and turns it into display sections and per-section
 * item lists. The dispList getter reads eventMainDisplayListMap, whose categories each have an
 * online and an offline list, plus brandSvmList. It emits one corner item for each category that
 * has items, keyed by a fixed conrId string. getCategoryTypeDetailList takes one of those same
 * strings and an online/offline switch, and returns that category's items. setLoadMoreData changes
 * this instance in place by appending a later page's items, so sections and detail lists read
 * afterwards cover every loaded page.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import com.google.gson.annotations.SerializedName

/**
 * @property eventMainDisplayListMap 이벤트 매거진 리스트 맵
 * @property brandSvmList 브랜드 매거진 리스트
 * */
data class BenefitEventList(
    @SerializedName("brandSvmList") val brandSvmList: MutableList<EventDataItem>?,
    @SerializedName("eventMainDisplayListMap") val eventMainDisplayListMap: EventMainDisplayListMap?,
    @SerializedName("pagingInfo") val pagingInfo: BenefitPagingInfo?
) {
    /**
     * Recomputed on every read, so it reflects items added by setLoadMoreData. The order of the
     * checks below fixes the order of the result: payment, airLine, travel, agency, culture, etc,
     * benefits, brandSvmList, brandBenefits.
     */
    val dispList: ArrayList<DispConrInfoRsltListItem>
        get() {
            val dispList = ArrayList<DispConrInfoRsltListItem>()
            // When eventMainDisplayListMap is null the result is empty even if brandSvmList has
            // items, because that check sits inside this block.
            eventMainDisplayListMap?.let { eventMainDisplayListMap ->
                if (eventMainDisplayListMap.payment.isNullOrEmpty().not() || eventMainDisplayListMap.offPayment.isNullOrEmpty().not()) { // 온/오프라인 결제할인
                    // A category counts as present if either its online or its offline list has
                    // items. For example, an empty payment list with a two-item offPayment list
                    // still adds the "payment" corner.
                    dispList.add(createDispConrInfoRsltList("payment"))
                }

                if (eventMainDisplayListMap.airLine.isNullOrEmpty().not() || eventMainDisplayListMap.offAirLine.isNullOrEmpty().not()) { //항공사/브랜드
                    dispList.add(createDispConrInfoRsltList("airLine"))
                }
                if (eventMainDisplayListMap.travel.isNullOrEmpty().not() || eventMainDisplayListMap.offTravel.isNullOrEmpty().not()) { //여행/레저/쇼핑
                    dispList.add(createDispConrInfoRsltList("travel"))
                }

                if (eventMainDisplayListMap.agency.isNullOrEmpty().not() || eventMainDisplayListMap.offAgency.isNullOrEmpty().not()) { //대행사
                    dispList.add(createDispConrInfoRsltList("agency"))
                }
                if (eventMainDisplayListMap.culture.isNullOrEmpty().not() || eventMainDisplayListMap.offCulture.isNullOrEmpty().not()) { // 컬처
                    dispList.add(createDispConrInfoRsltList("culture"))
                }
                if (eventMainDisplayListMap.etc.isNullOrEmpty().not() || eventMainDisplayListMap.offEtc.isNullOrEmpty().not()) { // 기타
                    dispList.add(createDispConrInfoRsltList("etc"))
                }
                if (eventMainDisplayListMap.benefits.isNullOrEmpty()
                        .not() || eventMainDisplayListMap.offBenefits.isNullOrEmpty()
                        .not()
                ) { // 카드+통신사+멤버쉽
                    dispList.add(createDispConrInfoRsltList("benefits"))
                }

                //브랜드 매거진 리스트가 있을 때만 브랜드 매거진 영역 노출
          if (this.brandSvmList.isNullOrEmpty()
                        .not()
                ) { //브랜드매거진
                    // Brand magazines have no offline variant, so only brandSvmList itself is
                    // checked.
                    dispList.add(createDispConrInfoRsltList("brandSvmList"))
                }

                if (eventMainDisplayListMap.brandBenefits.isNullOrEmpty().not() || eventMainDisplayListMap.offBrandBenefits.isNullOrEmpty().not()) {// 브랜드혜택
                    dispList.add(createDispConrInfoRsltList("brandBenefits"))
                }

            }
            return dispList
        }

    /**
     * Sets only conrId on a new DispConrInfo. The strings passed in here are the same keys that
     * getCategoryTypeDetailList accepts as type.
     */
    private fun createDispConrInfoRsltList(conrId: String): DispConrInfoRsltListItem {
        val dispConrInfo = DispConrInfo()
        dispConrInfo.conrId = conrId
        return DispConrInfoRsltListItem(dispConrInfo)
    }

    /**
     * Returns a fresh list holding one category's items. type must be one of the conrId strings
     * from dispList. An onOff of exactly "ON" selects the online list, and any other value,
     * including "on" or "OFF", selects the offline one. An unknown type yields an empty list.
     */
    fun getCategoryTypeDetailList(
        type: String, onOff: String
    ): MutableList<EventDataItem> {
        val list = mutableListOf<EventDataItem>()
        // With no map, nothing is looked up, not even brandSvmList, so the caller gets an empty
        // list.
        if (null == eventMainDisplayListMap) return list

        eventMainDisplayListMap.run {
            when (type) {

                "payment" -> //결제할인
                    list.addAll(if (onOff == "ON") {
                        // Null or empty lists are replaced by an empty one so addAll never gets
                        // null. The returned list holds the same item objects, but changing it
                        // does not change the lists of this instance.
                        if (payment.isNullOrEmpty()) {
                            ArrayList<EventDataItem>()
                        } else payment
                    } else {
                        if (offPayment.isNullOrEmpty()) {
                            ArrayList<EventDataItem>()
                        } else offPayment
                    })
                "airLine" -> //항공사/브랜드
                    list.addAll(if (onOff == "ON") {
                        if (airLine.isNullOrEmpty()) ArrayList<EventDataItem>()
                        else airLine
                    } else {
                        if (offAirLine.isNullOrEmpty()) ArrayList()
                        else offAirLine
                    })
                "travel" -> //여행/레저/쇼핑
                    list.addAll(if (onOff == "ON") {
                        if (travel.isNullOrEmpty()) ArrayList()
                        else travel
                    } else {
                        if (offTravel.isNullOrEmpty()) ArrayList()
                        else offTravel
                    })
                "agency" -> //대행사
                    list.addAll(if (onOff == "ON") {
                        if (agency.isNullOrEmpty()) ArrayList<EventDataItem>()
                        else agency
                    } else {
                        if (offAgency.isNullOrEmpty()) ArrayList<EventDataItem>()
                        else offAgency
                    })
                "culture" -> //컬추어
                    list.addAll(if (onOff == "ON") {
                        if (culture.isNullOrEmpty()) ArrayList<EventDataItem>()
                        else culture
                    } else {
                        if (offCulture.isNullOrEmpty()) ArrayList<EventDataItem>()
                        else offCulture
                    })
                "etc" -> //기타
                    list.addAll(if (onOff == "ON") {
                        if (etc.isNullOrEmpty()) ArrayList<EventDataItem>()
                        else etc
                    } else {
                        if (offEtc.isNullOrEmpty()) ArrayList<EventDataItem>()
                        else offEtc
                    })
                "benefits" -> //혜택
                    list.addAll(if (onOff == "ON") {
                        if (benefits.isNullOrEmpty()) ArrayList<EventDataItem>()
                        else benefits
                    } else {
                        if (offBenefits.isNullOrEmpty()) ArrayList<EventDataItem>()
                        else offBenefits
                    })
                "brandBenefits" -> //브랜드혜택
                    list.addAll(if (onOff == "ON") {
                        if (brandBenefits.isNullOrEmpty()) ArrayList<EventDataItem>()
                        else brandBenefits
                    } else {
                        if (offBrandBenefits.isNullOrEmpty()) ArrayList<EventDataItem>()
                        else offBrandBenefits
                    })

                "brandSvmList"-> { //브랜드 위크 매거진 - 온라인/오프라인 구분 없음
                    // brandSvmList is read from the outer class, not the map, and onOff is
                    // ignored.
                    list.addAll(brandSvmList?: ArrayList<EventDataItem>())
                }
            }

        }
        return list
    }

    /**
     * Appends a later page onto this one. Each incoming list that has items is added only when the
     * matching list here already exists. If that list is null here, the category's new items are
     * not kept, and if eventMainDisplayListMap is null here, none of the map categories are kept.
     * pagingInfo is left unchanged.
     */
    fun setLoadMoreData(data: BenefitEventList) {
        if (data.brandSvmList?.isNotEmpty() == true) {
          // The brand magazine list has no offline twin and is appended on its own, before the map
          // categories.
          this.brandSvmList?.addAll(data.brandSvmList)
        }
      data.eventMainDisplayListMap?.let { map ->
          if (map.payment.isNullOrEmpty().not()) { //결제할인
              // The !! cannot fail here because the guard has just shown that map.payment is
              // non-null and nonempty.
              this.eventMainDisplayListMap?.payment?.addAll(map.payment!!)
          }
          if (map.airLine.isNullOrEmpty().not()) { //항공사/브랜드
              this.eventMainDisplayListMap?.airLine?.addAll(map.airLine!!)
          }
          if (map.travel.isNullOrEmpty().not()) { //여행/레저/쇼핑
              this.eventMainDisplayListMap?.travel?.addAll(map.travel!!)
          }
          if (map.agency.isNullOrEmpty().not()) { //대행사
              this.eventMainDisplayListMap?.agency?.addAll(map.agency!!)
          }
          if (map.culture.isNullOrEmpty().not()) { //컬추어
              this.eventMainDisplayListMap?.culture?.addAll(map.culture!!)
          }
          if (map.etc.isNullOrEmpty().not()) { //기타
              this.eventMainDisplayListMap?.etc?.addAll(map.etc!!)
          }
          if (map.benefits.isNullOrEmpty().not()) { //혜택
              this.eventMainDisplayListMap?.benefits?.addAll(map.benefits!!)
          }
          if (map.brandBenefits.isNullOrEmpty().not()) {
              this.eventMainDisplayListMap?.brandBenefits?.addAll(map.brandBenefits!!)
          }
          // Offline lists are merged the same way, each into its own offline counterpart, so
          // online and offline items never mix.
          if (map.offPayment.isNullOrEmpty().not()){
              this.eventMainDisplayListMap?.offPayment?.addAll(map.offPayment!!)
          }
          if (map.offAirLine.isNullOrEmpty().not()){
              this.eventMainDisplayListMap?.offAirLine?.addAll(map.offAirLine!!)
          }
          if (map.offTravel.isNullOrEmpty().not()){
              this.eventMainDisplayListMap?.offTravel?.addAll(map.offTravel!!)
          }
          if (map.offAgency.isNullOrEmpty().not()){
              this.eventMainDisplayListMap?.offAgency?.addAll(map.offAgency!!)
          }
          if (map.offCulture.isNullOrEmpty().not()){
              this.eventMainDisplayListMap?.offCulture?.addAll(map.offCulture!!)
          }
          if (map.offEtc.isNullOrEmpty().not()){
              this.eventMainDisplayListMap?.offEtc?.addAll(map.offEtc!!)
          }
          if (map.offBenefits.isNullOrEmpty().not()){
              this.eventMainDisplayListMap?.offBenefits?.addAll(map.offBenefits!!)
          }
          if (map.offBrandBenefits.isNullOrEmpty().not()){
              this.eventMainDisplayListMap?.offBrandBenefits?.addAll(map.offBrandBenefits!!)
          }
        }
    }

}
