/*
 * Holds the event display section codes read from JSON and turns the type code list into three
 * selectable tag lists: alliance, normal and brand. setTagProcessing must run first, because it
 * creates the lists and adds the leading all entries. removeTag and removeBrandTag return early
 * while their list is still null. Once the lists exist, those two drop tags whose benefit category
 * has no data, and resetTagSelected moves the selection back to the first tag of each list.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import android.content.Context

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem

import res.R

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the SerializedName fields. The app sets selectedBenefitComCd and onOff, and onOff
 * decides whether the inserted all tags use the ON or OF code.
 */
data class EvtDspSctCd(
    @SerializedName("evtDspSctCdList") val evtDspSctCdList: List<EvtDspSctCdItem>? = null,
    @SerializedName("evtDspSctTpCdList")val evtDspSctTpCdList: List<EvtDspSctCdItem>? = null,
    @SerializedName("evtDispTpStr")val evtDispTpStr: String? = null,
    var selectedBenefitComCd: String = COMCD_BENEFIT,
    var onOff: String = "ON")
{
    var allianceTag: MutableList<EvtDspSctCdItem>? = null
    var normalTag: MutableList<EvtDspSctCdItem>? = null
    var brandTag: MutableList<EvtDspSctCdItem>? = null
    var filterCheckList: MutableList<EvtDspSctCdItem>? = null

    fun removeBrandTag(data: EventMainDisplayListMap?, filterBrandCard: List<EventDataItem>?)
    {
        if(brandTag == null)
        {
            return
        }

        // Collects the codes of brand tags whose content is empty. A null data counts as empty,
        // because the safe call yields null and isNullOrEmpty is true for null.
        val tempTag = arrayListOf<String>()

        //찜한 전용 브랜드 기획전이 없습니다 (08)
        if((data?.brandBenefits.isNullOrEmpty())){
            tempTag.add("ON_08")
        }

        //전용브랜드 카드 전체가 없습니다 (BRN_SVM)
        if((filterBrandCard.isNullOrEmpty())){
            tempTag.add("ON_BRN_SVM")
        }

        //위 조건이 모두 해당되는 경우 추가
        if((data?.brandBenefits.isNullOrEmpty()) && (filterBrandCard.isNullOrEmpty())){
            tempTag.add("ON_BRN_ALL")
        }

        for(tempComCd in tempTag)
        {
            // Only the first item with a matching code is removed. The break leaves the loop right
            // after the removal, so iteration never continues over the list it has just changed.
            for (item in brandTag!!)
            {
                if (tempComCd == item.comCd)
                {
                    brandTag!!.remove(item)
                    break
                }
            }
        }

        // 두 개만 남고 첫 번째가 ON_BRN_ALL 이면 제거하고 남은 첫 태그를 선택
        brandTag?.let {
            // Example: [ON_BRN_ALL, ON_BRN_SVM, ON_08] with empty brandBenefits but some brand
            // cards loses ON_08. Two tags are left and the first is ON_BRN_ALL, so it is removed
            // and ON_BRN_SVM becomes the selected tag.
            if(it.size==2){
                val firstKey = it.getOrNull(0)?.comCd ?:""

                if(firstKey == "ON_BRN_ALL") {
                    it.removeAt(0)
                    it.getOrNull(0)?.selected = true
                }

            }
        }
    }

    fun removeTag(itemList: EventMainDisplayListMap)
    {
        if(allianceTag == null)
        {
            return
        }

        val tempTag = ArrayList<String>()

        // The code set comes from evtDispTpStr, not from onOff. The value "ON" checks the online
        // lists and yields ON_ codes; any other value, null included, checks the off lists and
        // yields OF_ codes.
        if(evtDispTpStr == "ON")
        {
            //카드사 할인 혜택이 없습니다 (01)
            if (itemList.payment.isNullOrEmpty())
            {
                tempTag.add("ON_01")
            }

            //항공 혜택이 없습니다 (02)
            if (itemList.airLine.isNullOrEmpty())
            {
                tempTag.add("ON_02")
            }

            //여행사 혜택이 없습니다 (03)
            if (itemList.travel.isNullOrEmpty())
            {
                tempTag.add("ON_03")
            }

            //통신사 혜택이 없습니다 (04)
            if (itemList.agency.isNullOrEmpty())
            {
                tempTag.add("ON_04")
            }

            //문화/레저 혜택이 없습니다 (05)
            if (itemList.culture.isNullOrEmpty())
            {
                tempTag.add("ON_05")
            }

            //기타 혜택이 없습니다 (06)
            if (itemList.etc.isNullOrEmpty())
            {
                tempTag.add("ON_06")
            }

            //전체 혜택이 없습니다 (07)
            if (itemList.benefits.isNullOrEmpty())
            {
                tempTag.add("ON_07")
            }

            //찜한 전용 브랜드 기획전이 없습니다 (08)
            if (itemList.brandBenefits.isNullOrEmpty())
            {
                tempTag.add("ON_08")
            }
        }
        else
        {
            //카드사 할인 혜택이 없습니다 (01)
            if (itemList.offPayment.isNullOrEmpty())
            {
                tempTag.add("OF_01")
            }

            //항공 혜택이 없습니다 (02)
            if (itemList.offAirLine.isNullOrEmpty())
            {
                tempTag.add("OF_02")
            }

            //여행사 혜택이 없습니다 (03)
            if (itemList.offTravel.isNullOrEmpty())
            {
                tempTag.add("OF_03")
            }

            //통신사 혜택이 없습니다 (04)
            if (itemList.offAgency.isNullOrEmpty())
            {
                tempTag.add("OF_04")
            }

            //문화/레저 혜택이 없습니다 (05)
            if (itemList.offCulture.isNullOrEmpty())
            {
                tempTag.add("OF_05")
            }

            //기타 혜택이 없습니다 (06)
            if (itemList.offEtc.isNullOrEmpty())
            {
                tempTag.add("OF_06")
            }

            //전체 혜택이 없습니다 (07)
            if (itemList.offBenefits.isNullOrEmpty())
            {
                tempTag.add("OF_07")
            }

            //찜한 전용 브랜드 기획전이 없습니다 (08)
            if (itemList.offBrandBenefits.isNullOrEmpty())
            {
                tempTag.add("OF_08")
            }
        }

        for(tempComCd in tempTag)
        {
            // As with brand tags, each code removes at most one alliance item, and the break stops
            // iteration after the list changes.
            val curITems = allianceTag!!
            for (item in curITems)
            {
                if(tempComCd == item.comCd)
                {
                    allianceTag?.remove(item)
                    break
                }
            }
        }
    }

    /**
     * Marks index 0 of each list as selected and clears the flag on every other item. A null list
     * is skipped.
     */
    fun resetTagSelected()
    {
        allianceTag?.forEachIndexed { index, item ->
            item.selected = index == 0
        }

        normalTag?.forEachIndexed(){ index, item ->
            normalTag!![index].selected = index == 0
        }
        brandTag?.forEachIndexed(){ index, item ->
            brandTag!![index].selected = index == 0
        }
    }

    /**
     * Creates new lists on each call, so calling it again discards earlier removals and
     * selections.
     */
    fun setTagProcessing(context: Context)
    {
        allianceTag = ArrayList()
        normalTag = ArrayList()
        brandTag = ArrayList()

        for(item in evtDspSctTpCdList.orEmpty())
        {
            // Items are routed by rsv1Val. "01" goes to alliance, "02" is dropped, and every other
            // value, null included, goes to brand.
            when(item.rsv1Val)
            {
                "01" -> {
                    allianceTag?.add(item)
                }
                "02" -> {
                }
                else -> {
                    brandTag?.add(item)
                }
            }
        }

        normalTag?.add(EvtDspSctCdItem(
            context.getString(R.string.benefit_a6),
            "EVT_DSP_SCT_TP_CD", "", "",
            "ON_ALL", "", "01", false))

        if(onOff == "ON")
        {
            // Inserted at index 0 so the all entry comes before the server items.
            allianceTag?.add(0, EvtDspSctCdItem(context.getString(R.string.benefit_a6), "EVT_DSP_SCT_TP_CD", "", "", "ON_ALL", "", "01", false))
        }
        else
        {
            allianceTag?.add(0, EvtDspSctCdItem(context.getString(R.string.benefit_a6), "EVT_DSP_SCT_TP_CD", "", "", "OF_ALL", "", "01", false))
        }
        // The brand all and dedicated-brand entries are added only when onOff is "ON". Otherwise
        // brandTag holds only server items, and removeBrandTag's size-two rule cannot find
        // ON_BRN_ALL first.
        if(onOff == "ON")
        {
            //브랜드
            brandTag?.add(0, EvtDspSctCdItem(context.getString(R.string.benefit_a6) , "EVT_DSP_SCT_TP_CD", "", "", "ON_BRN_ALL", "", "03", false))
            brandTag?.add(1, EvtDspSctCdItem(context.getString(R.string.title_dedicated_brand), "EVT_DSP_SCT_TP_CD", "", "", "ON_BRN_SVM", "", "03", false))
        }

        // getOrNull leaves an empty list with no selection instead of throwing.
        allianceTag?.getOrNull(0)?.selected = true
        normalTag?.getOrNull(0)?.selected = true
        brandTag?.getOrNull(0)?.selected = true
    }

    fun setSelectedComCd(value: String){
        this.selectedBenefitComCd = value
    }
}

/**
 * Prefixes and all-tag codes matching the ON_/OF_ codes built and compared in the methods above.
 */
const val OFF = "OF"
const val OF_ALL = "OF_ALL"
const val ON = "ON"
const val ON_ALL = "ON_ALL"
const val ON_BRN_SVM = "ON_BRN_SVM"
const val ON_BRN_ALL = "ON_BRN_ALL"

const val NORMAL = "NORMAL"

// comCd 공통코드
val COMCD_BENEFIT      : String = "01" //혜택 01
val COMCD_NORMAL_BENEFIT           : String = "02"      //일반혜택 02
/**
 * "03" is also the last code argument of the brand entries inserted by setTagProcessing.
 */
val COMCD_BRAND_BENEFIT           : String = "03"      //브랜드혜택 03
