/*
 * Holds the event lists that Gson fills from a JSON object keyed ON_01 to ON_08 and OF_01 to
 * OF_08, along with two brand filter lists. The constants above the class give the section keys
 * and these same channel codes. The `selected` flag on each brandFilterList item is the state that
 * the filter methods share: the two getters read it and resetSelectedFilter clears it. The title
 * fields stay empty until setTitle copies labels into them from the tag lists of an EvtDspSctCd.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import com.google.gson.annotations.SerializedName

const val BENEFIT_EVENT_TAB = "event_tab"

const val BENEFIT_BIG_BANNER = "big_banner"

const val BENEFIT_EVENT_BENEFIT_TAB = "event_benefit_tab"

const val BENEFIT_BUBBLE = "benefit_bubble"

const val BENEFIT_COUPON = "benefit_coupon"

const val BENEFIT_EVENT_TAG = "event_benefit_tag"

const val ON_01 = "ON_01"
const val ON_02 = "ON_02"
const val ON_03 = "ON_03"
const val ON_04 = "ON_04"
const val ON_05 = "ON_05"
const val ON_06 = "ON_06"
const val ON_07 = "ON_07"
const val ON_08 = "ON_08"

const val OF_01 = "OF_01"
const val OF_02 = "OF_02"
const val OF_03 = "OF_03"
const val OF_04 = "OF_04"
const val OF_05 = "OF_05"
const val OF_06 = "OF_06"
const val OF_07 = "OF_07"
const val OF_08 = "OF_08"

const val ETC = "etc"

const val BENEFITS = "benefits"

const val BRAND_BENEFITS = "brandBenefits"

const val BRAND_SVM_LIST = "brandSvmList"

/**
 * 여행사
 */
const val TRAVEL = "travel"

/**
 * 항공사
 */
const val AIRLINE = "airLine"

/**
 * 대리점
 */
const val AGENCY = "agency"

/**
 * 문화
 */
const val CULTURE = "culture"

/**
 * 결제수단
 */
const val PAYMENT = "payment"

/**
 * Every list is nullable because a key absent from the JSON leaves its property null, so each
 * method below guards with ?. or ?: 0.
 */
data class EventMainDisplayListMap(
    @SerializedName(value = "ON_01")
    val payment: MutableList<EventDataItem>?,
    @SerializedName(value = "ON_02")
    val airLine: MutableList<EventDataItem>?,
    @SerializedName(value = "ON_03")
    val travel: MutableList<EventDataItem>?,
    @SerializedName(value = "ON_04")
    val agency: MutableList<EventDataItem>?,
    @SerializedName(value = "ON_05")
    val culture: MutableList<EventDataItem>?,
    @SerializedName(value = "ON_06")
    val etc: MutableList<EventDataItem>?,
    @SerializedName(value = "ON_07")
    val benefits: MutableList<EventDataItem>?,
    @SerializedName(value = "ON_08")
    val brandBenefits: MutableList<EventDataItem>?,
    @SerializedName(value = "OF_01")
    val offPayment: MutableList<EventDataItem>?,
    @SerializedName(value = "OF_02")
    val offAirLine: MutableList<EventDataItem>?,
    @SerializedName(value = "OF_03")
    val offTravel: MutableList<EventDataItem>?,
    @SerializedName(value = "OF_04")
    val offAgency: MutableList<EventDataItem>?,
    @SerializedName(value = "OF_05")
    val offCulture: MutableList<EventDataItem>?,
    @SerializedName(value = "OF_06")
    val offEtc: MutableList<EventDataItem>?,
    @SerializedName(value = "OF_07")
    val offBenefits: MutableList<EventDataItem>?,
    @SerializedName(value = "OF_08")
    val offBrandBenefits: MutableList<EventDataItem>?,
    @SerializedName(value = "brandEnFilterList")
    val brandEnFilterList: List<BenefitBrandFilterItem>?,
    @SerializedName(value = "brandFilterList")
    val brandFilterList: List<BenefitBrandFilterItem>?
) {
    // Only setTitle assigns these titles, and a code that is absent from the tags leaves its title
    // at its last value; no case in setTitle ever assigns benefitsTitle.
    var paymentTitle = ""
    var airLineTitle = ""
    var travelTitle = ""
    var agencyTitle = ""
    var cultureTitle = ""
    var etcTitle = ""
    var benefitsTitle = ""
    var brandBenefitsTitle = ""
    var brandSvmTitle = ""
    /**
     * 해당하는 key의 개수 리턴
     */
    fun getComCdListSize(evtMainDispTpCd: String?): Int {
        // A null code returns 0 and is never compared with items whose own code is null.
        if (evtMainDispTpCd == null) return 0
        // Matches are summed over all sixteen lists, and a null list adds 0; for example, two
        // matches in payment, one in offEtc and null elsewhere gives 3.
        return (payment?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0) +
            (airLine?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0) +
            (travel?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0) +
            (agency?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0) +
            (culture?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0) +
            (etc?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0) +
            (benefits?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0) +
            (brandBenefits?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0) +
            (offPayment?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0) +
            (offAirLine?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0) +
            (offTravel?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0) +
            (offAgency?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0) +
            (offCulture?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0) +
            (offEtc?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0) +
            (offBenefits?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0) +
            (offBrandBenefits?.count { evtMainDispTpCd == it.evtMainDispTpCd } ?: 0)
    }
    /**
     * 필터에서 선택된 item을 EvtDspSctCdItem 형태로 반환
     */
    fun getSelectedEvtDspSctCdItem(): List<EvtDspSctCdItem> {
        // Only brandFilterList is scanned, never brandEnFilterList, and the output keeps the
        // filter list's order.
        val selectedItem = mutableListOf<EvtDspSctCdItem>()
        brandFilterList?.forEach {
            if (it.selected) {
                selectedItem.add(
                    EvtDspSctCdItem(
                        comCdTrns = it.getNm(""),
                        evtDispNo = it.getItemNo()
                    )
                )
            }
        }
        return selectedItem
    }
    /**
     * 선택된 아이템들 API 요청용 목록 / 상단 표시되는 텍스트 return
     */
    fun getSelectedList(): Pair<List<String>, String> {
        val list = mutableListOf<String>()
        var displayText = ""
        brandFilterList?.forEach {
            if (it.selected) {
                // Every selected name is followed by ", ", so selecting A and then B gives "A, B,
                // " with a trailing separator, and no selection gives an empty list and "".
                displayText += "${it.brndNm}, "
                list.add(it.getItemNo())
            }
        }
        return Pair(list, displayText)
    }

    /**
     * 선택된 필터의 셀랙트 값 Reset
     */
    fun resetSelectedFilter() {
        // The flags are cleared on the items themselves, so both getters return empty results
        // until an item is selected again.
        brandFilterList?.forEach {
            it.selected = false
        }
    }

    /**
     * 코드별 타이틀 설정
     */
    fun setTitle(evtDspSctCd: EvtDspSctCd?) {
        // The ON and OF forms of a code write the same title, so when both appear the later tag
        // wins; an item with a null comCd is skipped, because return@forEach only moves on to the
        // next item.
        evtDspSctCd?.allianceTag?.forEach {
            when(it.comCd ?: return@forEach) {
                "OF_01", "ON_01" -> { paymentTitle = it.comCdTrns.orEmpty() }
                "OF_02", "ON_02" -> { airLineTitle = it.comCdTrns.orEmpty() }
                "OF_03", "ON_03" -> { travelTitle = it.comCdTrns.orEmpty() }
                "OF_04", "ON_04" -> { agencyTitle = it.comCdTrns.orEmpty() }
                "OF_05", "ON_05" -> { cultureTitle = it.comCdTrns.orEmpty() }
                "OF_06", "ON_06" -> { etcTitle = it.comCdTrns.orEmpty() }
            }
        }
        // Brand tags are read in their own pass, which means an 08 code found in allianceTag is
        // ignored and only the 08 codes and "ON_BRN_SVM" count here.
        evtDspSctCd?.brandTag?.forEach {
            when(it.comCd ?: return@forEach) {
                "OF_08", "ON_08" -> { brandBenefitsTitle = it.comCdTrns.orEmpty() }
                "ON_BRN_SVM" -> { brandSvmTitle = it.comCdTrns.orEmpty() }
            }
        }
    }
}
