/*
 * Holds one event or sale screen response and the client-side state built on top of it. Gson fills
 * the @SerializedName fields from JSON, while the unannotated fields hold brand selections, search
 * keywords and the chosen sale list layout. setDefaultCornerList turns dispConrInfoRsltList into
 * itemList, attaching bradaRoList data by conrId, and setSaleAddCornerList then appends fixed sale
 * rows after it, so the rebuild must run before the append. The delete methods prune nested server
 * lists in place. getPrdListRemainTime finds the product end time nearest to now, and getTitle and
 * getDispCorNmGa turn the P-code constants at the bottom into the matching title fields.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import android.content.Context

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem
import com.renlavel.lottedutyfree.common.define.CornerType
import com.renlavel.lottedutyfree.common.filter.FilterItemBrand
import com.renlavel.lottedutyfree.common.filter.FilterItemDiscount
import com.renlavel.lottedutyfree.common.filter.FilterItemList
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.BenefitCategoryFilterItem
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import com.renlavel.lottedutyfree.main.ranking.data.DispShopInfo

import app.res.ResourceIds3

import app.filter.FilterEventItem

import app.lorvorio.CornerItem

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class EventBaseModel(

    @SerializedName("brndRankList_prd")
    var brndRankList_prd: ArrayList<FilterItemBrand> = ArrayList(),

    @SerializedName("brndRankList")
    var brndRankList: ArrayList<BrndRankList> = ArrayList(),

    //브랜드 선택된 아이템
    var selectBrndItem: BrndRankList = BrndRankList(),

    @SerializedName("evtMainDispTpCd")
    var evtMainDispTpCd: String = "",

    @SerializedName("count_P01")
    var count_P01: Int = 0,
    @SerializedName("count_P02")
    var count_P02: Int = 0,
    @SerializedName("count_P03")
    var count_P03: Int = 0,
    @SerializedName("count_P04")
    var count_P04: Int = 0,
    @SerializedName("count_P05")
    var count_P05: Int = 0,
    @SerializedName("count_P06")
    var count_P06: Int = 0,
    @SerializedName("count_P07")
    var count_P07: Int = 0,
    @SerializedName("count_P08")
    var count_P08: Int = 0,
    @SerializedName("count_P09")
    var count_P09: Int = 0,
    @SerializedName("count_P10")
    var count_P10: Int = 0,
    @SerializedName("count_P11")
    var count_P11: Int = 0,
    @SerializedName("count_P12")
    var count_P12: Int = 0,
    @SerializedName("count_P13")
    var count_P13: Int = 0,
    @SerializedName("count_P14")
    var count_P14: Int = 0,
    @SerializedName("count_P15")
    var count_P15: Int = 0,
    @SerializedName("count_P16")
    var count_P16: Int = 0,
    @SerializedName("count_P17")
    var count_P17: Int = 0,

    @SerializedName("menuCode")
    var menuCode: String = "",

    @SerializedName("evtSearchBrndTpCd")
    var evtSearchBrndTpCd: String = "",

    @SerializedName("evtSearchBrndTpCd_P07")
    var evtSearchBrndTpCd_P07: String = "",

    @SerializedName("evtSearchBrndTpCd_prd")
    var evtSearchBrndTpCd_prd: String = "",

    @SerializedName("onlineYn")
    var onlineYn: String = "",

    @SerializedName("title_P01")
    var title_P01: String = "",
    @SerializedName("title_P02")
    var title_P02: String = "",
    @SerializedName("title_P03")
    var title_P03: String = "",
    @SerializedName("title_P04")
    var title_P04: String = "",
    @SerializedName("title_P05")
    var title_P05: String = "",
    @SerializedName("title_P06")
    var title_P06: String = "",
    @SerializedName("title_P07")
    var title_P07: String = "",
    @SerializedName("title_P08")
    var title_P08: String = "",
    @SerializedName("title_P09")
    var title_P09: String = "",
    @SerializedName("title_P10")
    var title_P10: String = "",
    @SerializedName("title_P11")
    var title_P11: String = "",
    @SerializedName("title_P12")
    var title_P12: String = "",
    @SerializedName("title_P13")
    var title_P13: String = "",
    @SerializedName("title_P14")
    var title_P14: String = "",
    @SerializedName("title_P15")
    var title_P15: String = "",
    @SerializedName("title_P16")
    var title_P16: String = "",
    @SerializedName("title_P17")
    var title_P17: String = "",

    @SerializedName("minDispEndDtime")
    var minDispEndDtime: String = "",

    @SerializedName("minBradaRoEndTime")
    var minBradaRoEndTime: String = "",

    @SerializedName("saleDispConrInfoRsltList")
    var saleDispConrInfoRsltList: MutableList<SaleDispConrInfoRsltList> = ArrayList(),

    @SerializedName("eventMainConrNo")
    var eventMainConrNo: EventMainConrNo = EventMainConrNo(),

    @SerializedName("onSaleConrNo")
    var onSaleConrNo: EventMainConrNo = EventMainConrNo(),

    @SerializedName("dispConrInfoRsltList")
    var dispConrInfoRsltList: MutableList<DispConrInfoRsltListItem> = ArrayList(),

    @SerializedName("bradaRoList")
    var bradaRoList: BradaRoList = BradaRoList(),

    @SerializedName("bradaRoYn")
    var bradaRoYn: String = "",

    @SerializedName("hotSaleTodayYn")  // 핫세일 사용 여부
    var hotSaleTodayYn: String = "",

    @SerializedName("hotSaleConrNo")
    var hotSaleConrNo: HotSaleConrNo = HotSaleConrNo(),

    @SerializedName("title_P18")
    var title_P18: String = "",

    @SerializedName("title_P19")
    var title_P19: String = "",

    @SerializedName("title_P20")
    var title_P20: String = "",

    @SerializedName("evtPrdDsCntRngSvmnUseRt")
    var evtPrdDsCntRngSvmnUseRt: ArrayList<EvtPrdDsCntRngSvmnUseRt> = arrayListOf(),

    @SerializedName("filterList")
    var filterList: FilterItemList = FilterItemList(),

    @SerializedName("commDispShopInfo")
    var commDispShopInfo: CommDispShopInfo = CommDispShopInfo(),

    @SerializedName("dispShopInfo")
    var dispShopInfo: DispShopInfo = DispShopInfo(),

    @SerializedName("evtMainDispBnrList_P01")
    val evtMainDispBnrList_P01: ArrayList<EventDataItem> = arrayListOf(),


    @SerializedName("evtMainDispBnrList_P04")
    val evtMainDispBnrList_P04: ArrayList<EventDataItem> = arrayListOf(),

    @SerializedName("evtMainDispList_P12")
    val evtMainDispBnrList_P12: ArrayList<EventDataItem> = arrayListOf(),


    @SerializedName("evtMainDispBnrList_P08")
    val evtMainDispBnrList_P08: ArrayList<EventDataItem> = arrayListOf(),

    @SerializedName("title_GA_P01")
    val title_GA_P01: String = "",

    @SerializedName("title_GA_P02")
    val title_GA_P02: String = "",

    @SerializedName("title_GA_P03")
    val title_GA_P03: String = "",

    @SerializedName("title_GA_P04")
    val title_GA_P04: String = "",

    @SerializedName("title_GA_P05")
    val title_GA_P05: String = "",

    @SerializedName("title_GA_P06")
    val title_GA_P06: String = "",

    @SerializedName("title_GA_P07")
    val title_GA_P07: String = "",

    @SerializedName("title_GA_P17")
    val title_GA_P17: String = "",

    @SerializedName("title_GA_P08")
    val title_GA_P08: String = "",

    @SerializedName("title_GA_P09")
    val title_GA_P09: String = "",

    @SerializedName("title_GA_P12")
    val title_GA_P12: String = "",

    @SerializedName("title_GA_P14")
    val title_GA_P14: String = "",

    @SerializedName("title_GA_P16")
    val title_GA_P16: String = "",

    @SerializedName("title_GA_P20")
    val title_GA_P20: String = "",



    @SerializedName("brndRankList_P07")
    var brndRankList_P07: ArrayList<BrndRankList> = arrayListOf(),

    @SerializedName("dscntRtComFltrCd")
    var dscntRtComFltrCd: MutableList<FilterItemDiscount> = arrayListOf(),

    @SerializedName("cstmzFvrListCnt")
    val cstmzFvrListCnt: String = "",

    @SerializedName("bnfFilterList")
    var bnfFilterList: MutableList<BenefitCategoryFilterItem> = arrayListOf(),

    @SerializedName("fvrSrchwInfo")
    var fvrSrchwInfo: FvrSrchwInfo = FvrSrchwInfo(),

    var selectGivingBrndItem: BrndRankList = BrndRankList(),

    var searchKeyword : String = "",

    var givingBrndSearchKeyword : String = "",

    var saleListViewType: CornerType = CornerType.LIST
) {
    // Declared in the class body rather than the constructor, so this list is left out of the data
    // class equals, hashCode, toString and copy. A copied model starts with an empty itemList. The
    // list is filled only by setDefaultCornerList and setSaleAddCornerList.
    var itemList: MutableList<CornerItem> = ArrayList()

    /** Product unit layouts of the sale list per view type: list, grid (thumb) and big image. */
    @get:JvmName("listTypeValue")
    val listType: String get() = dispShopInfo.prdUnitLstType
    // The explicit @get:JvmName is needed because the default JVM getter name getGridType() would
    // clash with the getGridType() function declared below. listType and bigImageType have the
    // same clash with their functions. Both forms return the same dispShopInfo value.
    @get:JvmName("gridTypeValue")
    val gridType: String get() = dispShopInfo.prdUnitThmbType
    @get:JvmName("bigImageTypeValue")
    val bigImageType: String get() = dispShopInfo.prdUnitBImgType

    // Clears the isSelected flag on every product brand filter item, so no sale brand stays
    // highlighted. It does not touch brndRankList or brndRankList_P07.
    fun clearAllPrdBrandSelected() {
        brndRankList_prd.forEach {
            it.isSelected = false
        }
    }

    // Picks the template number of the corner to prune. Exactly "sale" uses onSaleConrNo.conrNo3,
    // and any other string, including "", uses eventMainConrNo.conrNo1.
    fun dalbeTixDeleteConrNo(whatEvent: String) {
        val conrNo = if(whatEvent == "sale") onSaleConrNo.conrNo3 else eventMainConrNo.conrNo1
        bannerItemDelete(conrNo)
    }

    // Keeps only the groups for which isEventDalbeTixType() is true and removes every other group
    // in place, and only in corners whose dispConrTmplNo equals conrNo. Removal goes through the
    // iterator so the list can shrink while it is walked.
    private fun bannerItemDelete(conrNo: String) {

        if (dispConrInfoRsltList.isNotEmpty()) {
            for (item in dispConrInfoRsltList) {
                // A corner with a null dispConrInfo compares conrNo against null, so it never
                // matches and is left untouched.
                if (conrNo == item.dispConrInfo?.dispConrTmplNo) {
                    (item.dispConrInfo?.dispConrGrpInfoLst as ArrayList<DispConrGrpInfoLstItem>).iterator().apply {
                        while (hasNext()) {
                            // The group is read with next() before remove(), which is the order
                            // Iterator.remove requires. Each group is tested exactly once.
                            if (!next().isEventDalbeTixType()) {
                                remove()
                            }
                        }
                    }
                }
            }
        }
    }

    // Walks every sale corner and every content block and removes products whose soYn is "Y". A
    // null product list is skipped through the safe calls, and corners or blocks that become empty
    // stay in their lists.
    fun bradaRoPrdItemDelete() {
        if (saleDispConrInfoRsltList.isNotEmpty()) {
            for (item in saleDispConrInfoRsltList) {
                for (item2 in item.dispConrContInfoLst) {
                    (item2.dispConrContPrdInfoList as ArrayList<DispConrContPrdInfoItem>?)?.iterator()?.apply {
                        while (hasNext()) {
                            // remove() inside run refers to the outer iterator, so it drops the
                            // product that next() just returned.
                            next().run {
                                if (soYn == "Y") {
                                    remove()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Same value as the gridType property, kept as a function for callers that use it; the same
    // applies to getListType and getBigImageType.
    fun getGridType(): String {
        return dispShopInfo.prdUnitThmbType
    }

    fun getListType(): String {
        return dispShopInfo.prdUnitLstType
    }

    fun getBigImageType(): String {
        return dispShopInfo.prdUnitBImgType
    }

    /**
     * @return conrId 에 맞춰서 Event Data 클래스 반환
     */
    private fun conrIdMatchData(info: DispConrInfo): Any? {
        // A null conrId gives null through the safe call. Only the three onSaleManageSale ids
        // return a list from bradaRoList, and every other id returns null, so most corners carry
        // no event data.
        return info.conrId?.run {
            when (this) {
                "onSaleManageSale01" -> {
                    bradaRoList.evtNoOpSaleList01
                }
                "onSaleManageSale02" -> {
                    bradaRoList.evtNoOpSaleList02
                }
                "onSaleManageSale03" -> {
                    bradaRoList.evtNoOpSaleList03
                }
                else -> null
            }
        }
    }



    // Rebuilds itemList from dispConrInfoRsltList
    fun setDefaultCornerList() {
        // Cleared first so repeated calls rebuild the list instead of appending duplicates. Rows
        // added by setSaleAddCornerList are also lost, so that method must run again afterwards.
        itemList.clear()
        dispConrInfoRsltList.forEach {
            // A corner without dispConrInfo still gets a row. An empty DispConrInfo is passed to
            // conrIdMatchData, and its conrId becomes "" for resolveViewType.
            val info = it.dispConrInfo ?: DispConrInfo()
            val data = conrIdMatchData(info)
            val conrId = it.dispConrInfo?.conrId ?: ""
            // One CornerItem per result entry in response order, so the index in itemList matches
            // the index in dispConrInfoRsltList until other rows are appended.
            itemList.add(
                CornerItem(
                    conrData = it, // result list
                    data = data, // event data
                    viewType = CornerItem.resolveViewType(conrId)
                )
            )
        }
    }

    // Input strings must match "yyyy-MM-dd HH:mm:ss.S", and the result is returned as
    // "yyyyMMddHHmmss". Any single unparseable string makes the whole call return null rather than
    // skipping that entry.
    private fun getRecentlyTime(timeStrings: ArrayList<String>): String? {
        try {
            // 날짜 문자열을 Date 객체로 변환할 SimpleDateFormat 설정
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale("en"))

            // 원하는 결과 형식으로 날짜 문자열을 포맷할 dateFormat 설정
            val targetFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale("en"))

            // 문자열을 Date 객체로 변환
            val dates = timeStrings.map { dateFormat.parse(it)!! }

            // 현재 시간과 가장 가까운 시간 찾기
            val now = Date()
            // Distance is absolute, so a time already past can win. With now at 12:00 and end
            // times 11:30 and 13:00, the distances are 30 and 60 minutes, so 11:30 is chosen. An
            // empty list gives a null closestDate, and formatting it throws, which the catch turns
            // into null.
            val closestDate = dates.minByOrNull { date ->
                Math.abs(date.time - now.time)
            }

            // 결과 형식으로 날짜 문자열로 반환
            return targetFormat.format(closestDate)
        } catch (e: Exception) {
            // Only the exception message is logged, and the caller sees just the null result.
            Logger.e(e.message)
            return null
        }
    }

    // Reads only the first corner whose conrId is "bradaRoToday". Products with an empty
    // dispEndDtime or that are sold out are skipped. Returns null when that corner is missing, has
    // no content or yields no usable time.
    fun getPrdListRemainTime(): String? {
        // find returns the first matching corner only, so any later corner with the same conrId is
        // ignored.
        return saleDispConrInfoRsltList.find {
            it.conrId == "bradaRoToday"
        }?.run {
            val result: ArrayList<String> = arrayListOf()

            // run is inline, so this return leaves getPrdListRemainTime itself with null.
            if (this.dispConrContInfoLst.isEmpty()) return null

            this.dispConrContInfoLst.apply {
                forEach {
                    it.dispConrContPrdInfoList?.apply {
                        forEach { prdItem ->
                            val endTime: String = prdItem.dispConrInfo?.dispEndDtime ?: ""

                            // Both conditions must hold: the product needs a non-empty end time
                            // and must not be flagged as sold out. A missing dispConrInfo counts
                            // as an empty time.
                            if (endTime.isNotEmpty() && prdItem.soldOutCheck.not()) {
                                result.add(endTime)
                            }
                        }
                    }
                }
            }

            // Even when no product qualified, getRecentlyTime is still called with an empty list,
            // and that also returns null.
            return getRecentlyTime(result)
        }
    }

    // Chooses the search popup title string by code. P07 and P16 share one resource, P19 has its
    // own, and any other code falls back to the default resource.
    fun getSearchPopTitle(context: Context, brndCode: String): String {
        return context.getString(
            when (brndCode) {
                "P07", "P16" -> ResourceIds3.main_data_56_4
                "P19" -> ResourceIds3.main_data_34_4
                else -> ResourceIds3.main_data_32_4
            }
        )
    }

    // Deselects every brand tag in brndRankList_P07. Unlike clearAllPrdBrandSelected it sets
    // selected, not isSelected.
    fun resetBrndP07Tag() {
        brndRankList_P07.forEach {
            it.selected = false
        }
    }

    // Prepends a pre-selected entry at index 0 ahead of the server items, labeled from a string
    // resource, or "" when context is null. The call is not idempotent, so a second call adds a
    // second leading entry.
    fun hashTagSetTotalValue(context: Context?) {
        evtPrdDsCntRngSvmnUseRt.add(0,
            EvtPrdDsCntRngSvmnUseRt().apply {
                comCdTrns = context?.getString(ResourceIds3.main_data_10_4) ?: ""
                selected = true
            }
        )
    }

    // Sets the selection on every product brand whose brndNo equals the tapped item's brand
    // number, so duplicate numbers all change together. Other brands keep their current state.
    fun saleBrandLogoSelectedProcess(item: FilterEventItem, isSelected: Boolean) {
        for (brand in brndRankList_prd) {
            if (brand.brndNo == item.brandItem?.brndNo) {
                brand.isSelected = isSelected
            }
        }
    }

    // Covers every code from P01 to P20. Any other string, including lowercase forms, returns "".
    fun getTitle(code: String): String {
        return when (code) {
            "P01" -> title_P01
            "P02" -> title_P02
            "P03" -> title_P03
            "P04" -> title_P04
            "P05" -> title_P05
            "P06" -> title_P06
            "P07" -> title_P07
            "P08" -> title_P08
            "P09" -> title_P09
            "P10" -> title_P10
            "P11" -> title_P11
            "P12" -> title_P12
            "P13" -> title_P13
            "P14" -> title_P14
            "P15" -> title_P15
            "P16" -> title_P16
            "P17" -> title_P17
            "P18" -> title_P18
            "P19" -> title_P19
            "P20" -> title_P20
            else -> ""
        }
    }

    // Returns the analytics title for 14 codes only. P10, P11, P13, P15, P18 and P19 return ""
    // here even though getTitle has titles for them.
    fun getDispCorNmGa(code: String): String {
        return when (code) {
            "P01" -> title_GA_P01
            "P02" -> title_GA_P02
            "P03" -> title_GA_P03
            "P04" -> title_GA_P04
            "P05" -> title_GA_P05
            "P06" -> title_GA_P06
            "P07" -> title_GA_P07
            "P08" -> title_GA_P08
            "P09" -> title_GA_P09
            "P12" -> title_GA_P12
            "P14" -> title_GA_P14
            "P16" -> title_GA_P16
            "P17" -> title_GA_P17
            "P20" -> title_GA_P20
            else -> ""
        }
    }


    // Sets the sale list's starting layout from the shop's prdLkngWyCd. This replaces any layout
    // the user chose, so it belongs before the first render.
    fun setStartListType() {
        saleListViewType = CornerType.fromTypeCode(this.dispShopInfo.prdLkngWyCd)
    }

    // Appends four fixed rows in this order: brand title, sticky header, layout switch area and
    // footer. Nothing is cleared first, so calling it twice without setDefaultCornerList in
    // between duplicates all four rows.
    fun setSaleAddCornerList() {
        itemList.add(
            CornerItem(
                viewType = CornerItem.resolveViewType("sale_brand_title")
            )
        )

        itemList.add(
            CornerItem(
                viewType = CornerItem.resolveViewType("sale_list_sticky")
            )
        )

        itemList.add(
            CornerItem(
                viewType = CornerItem.resolveViewType("sale_list_type_area")
            )
        )

        itemList.add(
            CornerItem(
                viewType = CornerItem.resolveViewType("temp_footer")
            )
        )
    }
}

//대문사진 전체보기
const val P01: String = "P01"

//원터치 로그인
const val P02: String = "P02"

//주간 베스트 아이템
const val P03: String = "P03"

//매장별 인기/추천 아이템
const val P04: String = "P04"

//브랜드 검색(유통쪽)
const val BRN_SVM: String = "BRN_SVM"

//쿠폰,입점브랜드,개별환율,구글보이스검색(botTp코드 없음)
const val P05: String = "P05"

//플레이스톨일 경우 링크, 없는경우 검색 URL 처리
const val P06: String = "P06"


//브랜드 픽업
const val P07: String = "P07"

//면세포터백
const val P09: String = "P09"

//할인쿠폰(브랜드 공통)
const val P10: String = "P10"

//sns
const val P11: String = "P11"

//SNS 활성화 여부
const val P12: String = "P12"

//구글보이스검색(botTp코드 있음)
const val P13: String = "P13"

/**
 * Like the other codes, the value equals the constant's name, and it is one of the keys accepted
 * by getTitle and getDispCorNmGa.
 */
const val P14: String = "P14"

//코드2Mall URL 얻어오기
const val P15: String = "P15"

//워터마크 활성화 여부
const val P16: String = "P16"

//푸시관리
const val P17: String = "P17"

//[직영점]best아이템 2차 기능작업
const val P18: String = "P18"

//면세품 적용 조회
const val P19: String = "P19"

//브랜드 자세히 보기
const val P08: String = "P08"

//배송지 관리
const val P20: String = "P20"
