/*
 * Holds one event-tab response together with the selections the screen makes on it, and turns its
 * corner lists into the rows a list adapter shows. setDefaultCornerList rebuilds itemList with one
 * row per display corner, and setSaleAddCornerList then appends fixed sale rows. The delete
 * methods remove entries in place from the response's own corner and product lists, so whatever is
 * built from those lists afterwards no longer shows them. The lookup methods map a code such as
 * "P07" to the matching title, GA title or search-popup title, with an empty string or a default
 * for codes not listed.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.HotSaleConrNo

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.CommDispShopInfo

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.SaleDispConrInfoRsltList
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.FvrSrchwInfo
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventMainConrNo
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import android.content.Context
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.common.ItemViewType
import com.renlavel.lottedutyfree.common.ViewTypeFactory
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem
import com.renlavel.lottedutyfree.reorganization.common.data.MainDealItem
import com.renlavel.lottedutyfree.common.filter.FilterItemBrand
import com.renlavel.lottedutyfree.common.filter.FilterItemDiscount
import com.renlavel.lottedutyfree.common.filter.FilterItemList
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.DispShopInfo
import com.renlavel.lottedutyfree.main.benefit.data.BenefitCategoryFilterItem
import com.renlavel.lottedutyfree.util.AppLogger
import filter.FilterItem
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Constructor properties tagged with SerializedName are filled from the response under the key given. The
 * untagged ones (selected brands, keywords, view type) only hold screen state.
 */
data class EventBaseModel(
    @SerializedName("brndRankList_prd") var brndRankList_prd: ArrayList<FilterItemBrand> = arrayListOf(),
    @SerializedName("brndRankList") var brndRankList: ArrayList<BrndRankList> = arrayListOf(),
    var selectBrndItem: BrndRankList = BrndRankList(),

    @SerializedName("evtMainDispTpCd") var evtMainDispTpCd: String = "",
    @SerializedName("count_P01") var count_P01: Int = 0,
    @SerializedName("count_P02") var count_P02: Int = 0,
    @SerializedName("count_P03") var count_P03: Int = 0,
    @SerializedName("count_P04") var count_P04: Int = 0,
    @SerializedName("count_P05") var count_P05: Int = 0,
    @SerializedName("count_P06") var count_P06: Int = 0,
    @SerializedName("count_P07") var count_P07: Int = 0,
    @SerializedName("count_P08") var count_P08: Int = 0,
    @SerializedName("count_P09") var count_P09: Int = 0,
    @SerializedName("count_P10") var count_P10: Int = 0,
    @SerializedName("count_P11") var count_P11: Int = 0,
    @SerializedName("count_P12") var count_P12: Int = 0,
    @SerializedName("count_P13") var count_P13: Int = 0,
    @SerializedName("count_P14") var count_P14: Int = 0,
    @SerializedName("count_P15") var count_P15: Int = 0,
    @SerializedName("count_P16") var count_P16: Int = 0,
    @SerializedName("count_P17") var count_P17: Int = 0,
    @SerializedName("menuCode") var menuCode: String = "",
    @SerializedName("evtSearchBrndTpCd") var evtSearchBrndTpCd: String = "",
    @SerializedName("evtSearchBrndTpCd_P07") var evtSearchBrndTpCd_P07: String = "",
    @SerializedName("evtSearchBrndTpCd_prd") var evtSearchBrndTpCd_prd: String = "",
    @SerializedName("onlineYn") var onlineYn: String = "",
    @SerializedName("title_P01") var title_P01: String = "",
    @SerializedName("title_P02") var title_P02: String = "",
    @SerializedName("title_P03") var title_P03: String = "",
    @SerializedName("title_P04") var title_P04: String = "",
    @SerializedName("title_P05") var title_P05: String = "",
    @SerializedName("title_P06") var title_P06: String = "",
    @SerializedName("title_P07") var title_P07: String = "",
    @SerializedName("title_P08") var title_P08: String = "",
    @SerializedName("title_P09") var title_P09: String = "",
    @SerializedName("title_P10") var title_P10: String = "",
    @SerializedName("title_P11") var title_P11: String = "",
    @SerializedName("title_P12") var title_P12: String = "",
    @SerializedName("title_P13") var title_P13: String = "",
    @SerializedName("title_P14") var title_P14: String = "",
    @SerializedName("title_P15") var title_P15: String = "",
    @SerializedName("title_P16") var title_P16: String = "",
    @SerializedName("title_P17") var title_P17: String = "",
    @SerializedName("minDispEndDtime") var minDispEndDtime: String = "",
    @SerializedName("minBradaRoEndTime") var minBradaRoEndTime: String = "",
    @SerializedName("saleDispConrInfoRsltList") var saleDispConrInfoRsltList: List<SaleDispConrInfoRsltList> = listOf(),
    @SerializedName("dealAllList") var dealAllList: List<MainDealItem> = listOf(),

    @SerializedName("eventMainConrNo") var eventMainConrNo: EventMainConrNo = EventMainConrNo(),
    @SerializedName("onSaleConrNo") var onSaleConrNo: EventMainConrNo = EventMainConrNo(),
    @SerializedName("dispConrInfoRsltList") var dispConrInfoRsltList: List<DispConrInfoRsltListItem> = listOf(),
    @SerializedName("bradaRoList") var bradaRoList: BradaRoList = BradaRoList(),
    @SerializedName("bradaRoYn") var bradaRoYn: String = "",
    @SerializedName("hotSaleTodayYn") var hotSaleTodayYn: String = "",
    @SerializedName("hotSaleConrNo") var hotSaleConrNo: HotSaleConrNo = HotSaleConrNo(),
    @SerializedName("title_P18") var title_P18: String = "",
    @SerializedName("title_P19") var title_P19: String = "",
    @SerializedName("title_P20") var title_P20: String = "",
    @SerializedName("evtPrdDsCntRngSvmnUseRt") var evtPrdDsCntRngSvmnUseRt: ArrayList<EvtPrdDsCntRngSvmnUseRt> = arrayListOf(),
    @SerializedName("filterList") var filterList: FilterItemList = FilterItemList(),

    @SerializedName("commDispShopInfo") var commDispShopInfo: CommDispShopInfo = CommDispShopInfo(),

    @SerializedName("dispShopInfo") var dispShopInfo: DispShopInfo = DispShopInfo(),
    @SerializedName("evtMainDispBnrList_P01") val evtMainDispBnrList_P01: ArrayList<EventDataItem> = arrayListOf(),
    @SerializedName("evtMainDispBnrList_P04") val evtMainDispBnrList_P04: ArrayList<EventDataItem> = arrayListOf(),
    @SerializedName("evtMainDispList_P12") val evtMainDispBnrList_P12: ArrayList<EventDataItem> = arrayListOf(),
    @SerializedName("evtMainDispBnrList_P08") val evtMainDispBnrList_P08: ArrayList<EventDataItem> = arrayListOf(),

    @SerializedName("title_GA_P01") val title_GA_P01: String = "",
    @SerializedName("title_GA_P02") val title_GA_P02: String = "",
    @SerializedName("title_GA_P03") val title_GA_P03: String = "",
    @SerializedName("title_GA_P04") val title_GA_P04: String = "",
    @SerializedName("title_GA_P05") val title_GA_P05: String = "",
    @SerializedName("title_GA_P06") val title_GA_P06: String = "",
    @SerializedName("title_GA_P07") val title_GA_P07: String = "",
    @SerializedName("title_GA_P17") val title_GA_P17: String = "",
    @SerializedName("title_GA_P08") val title_GA_P08: String = "",
    @SerializedName("title_GA_P09") val title_GA_P09: String = "",
    @SerializedName("title_GA_P12") val title_GA_P12: String = "",
    @SerializedName("title_GA_P14") val title_GA_P14: String = "",
    @SerializedName("title_GA_P16") val title_GA_P16: String = "",
    @SerializedName("title_GA_P20") val title_GA_P20: String = "",

    @SerializedName("brndRankList_P07") var brndRankList_P07: ArrayList<BrndRankList> = arrayListOf(),
    @SerializedName("dscntRtComFltrCd") var dscntRtComFltrCd: List<FilterItemDiscount> = listOf(),

    @SerializedName("cstmzFvrListCnt") val cstmzFvrListCnt: String = "",
    @SerializedName("bnfFilterList") var bnfFilterList: List<BenefitCategoryFilterItem> = listOf(),
    @SerializedName("fvrSrchwInfo") var fvrSrchwInfo: FvrSrchwInfo = FvrSrchwInfo(),
    var selectGivingBrndItem: BrndRankList = BrndRankList(),    // 선물하기용 선택 브랜드
    var searchKeyword: String = "", // 검색 키워드
    var givingBrndSearchKeyword: String = "", // 선물하기용 브랜드 검색 키워드
    var saleListViewType: ItemViewType = ItemViewType.LIST // 상품 정렬 타입
) {
    // Declared in the body, not the constructor, so the data-class equals, hashCode, copy and
    // toString ignore it; a copy keeps its own list object, and any rows in it must be rebuilt
    // separately.
    var itemList = mutableListOf<ViewTypeFactory>()

    // Only corners whose dispConrTmplNo equals conrNo are changed, and only entries for which
    // isEventDalbeTixType() is true are kept. The list is changed in place, so
    // dispConrInfoRsltList itself loses the removed entries.
    private fun bannerItemDelete(conrNo: String) {
        if (!dispConrInfoRsltList.isNullOrEmpty()) {
            dispConrInfoRsltList.forEach { list ->
                if (conrNo == list.dispConrInfo?.dispConrTmplNo) {
                    (list.dispConrInfo?.dispConrGrpInfoLst as ArrayList<DispConrGrpInfoLstItem>).removeIf { !it.isEventDalbeTixType() }
                }
            }
        }
    }

    // Supplies the extra payload passed as the second ViewTypeFactory argument. Only the three
    // onSaleManageSale conrIds get a bradaRoList list; every other corner gets null.
    private fun conrIdMatchData(info: DispConrInfo): Any? = when (info.conrId) {
        "onSaleManageSale01" -> bradaRoList.evtNoOpSaleList01
        "onSaleManageSale02" -> bradaRoList.evtNoOpSaleList02
        "onSaleManageSale03" -> bradaRoList.evtNoOpSaleList03
        else -> null
    }

    // 현재 시각과 가장 가까운 시간을 yyyyMMddHHmmss 형식으로 반환
    private fun getRecentlyTime(list: ArrayList<String>): String? {
        // Each input time is logged before any parsing, so the log still shows the input when
        // parsing later fails.
        list.forEach {
            AppLogger.debug("getPrdListRemainTime", "param time : $it")
        }

        // Any failure (a string that doesn't match the pattern, or an empty list) is caught and
        // turns into a null result. One unparsable entry makes the whole result null.
        try {
            // The input must look like "yyyy-MM-dd HH:mm:ss.S". The fixed locale keeps parsing and
            // formatting from depending on the device language; the time zone is still the device
            // default.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale("en"))
            // The output pattern drops the fractional seconds, so two inputs that differ only
            // below one second format to the same string.
            val toSdf = SimpleDateFormat("yyyyMMddHHmmss", Locale("en"))
            val listDate: List<Date> = list.map { sdf.parse(it)!! }

            val now = Date()
            // Distance is absolute, so a time already past can win. With one end 10 minutes ago
            // and another 30 minutes ahead, the one 10 minutes ago is returned.
            val closestTime = listDate.minByOrNull {
                Math.abs(it.time - now.time)
            }

            AppLogger.debug(
                "getPrdListRemainTime",
                "closestTime : $closestTime"
            )

            // With an empty list, closestTime is null and formatting it throws, which the catch
            // below turns into null.
            return toSdf.format(closestTime)
        } catch (e: Exception) {
            AppLogger.error(e.message)
        }

        return null
    }

    // "sale" picks onSaleConrNo.conrNo3; any other value, including an empty one, picks
    // eventMainConrNo.conrNo1.
    fun dalbeTixDeleteConrNo(whatEvent: String) {
        val conrNo = when (whatEvent) {
            "sale" -> onSaleConrNo.conrNo3
            else -> eventMainConrNo.conrNo1
        }
        bannerItemDelete(conrNo)
    }

    // Clears the selection on every brndRankList_prd entry; brndRankList_P07 and the two
    // selected-brand fields keep their values.
    fun clearAllPrdBrandSelected() {
        brndRankList_prd.forEach {
            it.selected = false
        }
    }

    fun getBigImageType(): String {
        return dispShopInfo.prdUnitBImgType
    }

    // Only the fourteen codes listed have a GA title; codes such as "P10" or "P18" give "" even
    // though getTitle has a title for them.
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

    fun getGridType(): String {
        return dispShopInfo.prdUnitThmbType
    }

    fun getListType(): String {
        return dispShopInfo.prdUnitLstType
    }

    // Returns the end time, as yyyyMMddHHmmss, that lies closest to now among the products of that
    // corner that are not sold out.
    fun getPrdListRemainTime(): String? {
        // Only the first corner with conrId "bradaRoToday" is used. With none, the result is
        // null.
        val bradaRoData = saleDispConrInfoRsltList.firstOrNull { it.conrId == "bradaRoToday" }

        bradaRoData?.let {
            val list: ArrayList<String> = arrayListOf()
            // A corner with no content returns null at once, before any time is collected.
            if (bradaRoData.dispConrContInfoLst.isEmpty()) {
                return null
            }
            bradaRoData.dispConrContInfoLst.forEach {
                // Content entries without a product list are skipped rather than ending the scan.
                val prdList = it.dispConrContPrdInfoList ?: return@forEach
                prdList.forEach {
                    val strEndtime = it.dispConrInfo?.dispEndDtime ?: ""
                    AppLogger.debug("getPrdListRemainTime", "---------- strEndtime : $strEndtime")
                    // Products with no end time or with soldOutCheck set are left out. If none
                    // remain, the empty list makes getRecentlyTime return null.
                    if (strEndtime.isNotEmpty() && !it.soldOutCheck) {
                        list.add(strEndtime)
                    }
                }
            }

            val result = getRecentlyTime(list)
            AppLogger.debug("getPrdListRemainTime", "+++++++ result : $result")
            return result
        }

        return null
    }

    // "P07" and "P16" share one title and "P19" has its own; any other code gets the default
    // title.
    fun getSearchPopTitle(context: Context, brndCode: String) = when (brndCode) {
        "P07", "P16" -> {
            context.getString(StringRes.searchPopTitleP07)
        }
        "P19" -> {
            context.getString(StringRes.searchPopTitleP19)
        }
        else -> {
            context.getString(StringRes.searchPopTitleDefault)
        }
    }

    // Covers "P01" to "P20"; any other code returns an empty string.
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

    // Each call inserts another total entry at index 0 and marks it selected without clearing the
    // selection of the entries after it.
    fun hashTagSetTotalValue(context: Context?) {
        val item = EvtPrdDsCntRngSvmnUseRt()
        // Without a context the label is an empty string, but the entry is still inserted.
        item.comCdTrns = context?.getString(StringRes.hashTagTotal) ?: ""
        item.selected = true
        evtPrdDsCntRngSvmnUseRt.add(0, item)
    }

    fun resetBrndP07Tag() {
        brndRankList_P07.forEach {
            it.selected = false
        }
    }

    // Every brndRankList_prd entry whose brndNo equals the brand selected in item gets isSelect,
    // so duplicate brand numbers are all updated together.
    fun saleBrandLogoSelectedProcess(item: FilterItem, isSelect: Boolean) {
        brndRankList_prd.forEach {
            if (it.brndNo == item.selectedBrand()?.brndNo) {
                it.selected = isSelect
            }
        }
    }

    // Clearing first means repeated calls rebuild the rows instead of piling them up. Rows follow
    // the order of dispConrInfoRsltList, so run the delete methods before this call to keep their
    // removals out of the rows.
    fun setDefaultCornerList() {
        itemList.clear()

        dispConrInfoRsltList.forEach {
            // A corner without dispConrInfo still gets a row: a default DispConrInfo is used for
            // the payload lookup and "" for the view type.
            itemList.add(
                ViewTypeFactory(
                    it,
                    conrIdMatchData(it.dispConrInfo ?: DispConrInfo()),
                    ViewTypeFactory.getViewType(it.dispConrInfo?.conrId ?: "")
                )
            )
        }
    }

    // Appends without clearing, so it belongs after setDefaultCornerList. The four fixed rows
    // always come in this order at the end, and calling it twice duplicates them.
    fun setSaleAddCornerList() {
        itemList.add(ViewTypeFactory(null, null, ViewTypeFactory.getViewType("sale_brand_title")))
        itemList.add(ViewTypeFactory(null, null, ViewTypeFactory.getViewType("sale_list_sticky")))
        itemList.add(ViewTypeFactory(null, null, ViewTypeFactory.getViewType("sale_list_type_area")))
        itemList.add(ViewTypeFactory(null, null, ViewTypeFactory.getViewType("temp_footer")))
    }

    // Replaces the LIST default with the type mapped from dispShopInfo.prdLkngWyCd.
    fun setStartListType() {
        saleListViewType = ItemViewType.fromCode(dispShopInfo.prdLkngWyCd)
    }

    // Removes every product with soYn "Y" from every sale corner, not only the bradaRoToday one.
    // The change is in place, and content entries without a product list are skipped.
    fun bradaRoPrdItemDelete() {
        if (!saleDispConrInfoRsltList.isNullOrEmpty()) {
            saleDispConrInfoRsltList.forEach { model ->
                model.dispConrContInfoLst.forEach { prdList ->
                    (prdList.dispConrContPrdInfoList as ArrayList<DispConrContPrdInfoItem>?)?.removeIf { it.soYn == "Y" }
                }
            }
        }
    }
}
