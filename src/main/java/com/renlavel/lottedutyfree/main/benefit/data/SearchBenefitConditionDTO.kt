/*
 * Turns a Gson-parsed filter-condition response into a FilterItemList for benefit search.
 * getFilterItemList is the public entry point. It takes the benefit categories from the given
 * EventBaseModel, or from DataManager.bannerEvent when that is null. Brand categories, branches
 * and benefit categories each pass through a private helper that prepends synthetic entries, and
 * some helpers also mark a selection from the PanViewModel2's current query state. The "all" label
 * is read from an activity reported by ActivityLifecycleTracker, so it is an empty string when
 * none is available.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import app.activitystack.ActivityLifecycleTracker
import app.data.DataManager
import res.ResourceIds
import com.renlavel.lottedutyfree.common.filter.FilterItemBrand
import com.renlavel.lottedutyfree.common.filter.FilterItemList
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.google.gson.annotations.SerializedName

/**
 * 맞춤형 혜택 관련 - 조건 검색 영역 DTO (필터 포함)
 */
data class SearchBenefitConditionDTO(
    @SerializedName("brndCateList")
    var brndCateList: List<BrndCateItem> ,
    @SerializedName("brndList")
    var brndList: List<FilterItemBrand> ,
    @SerializedName("brndIsndList")
    var brndIsndList: List<String> ,
    @SerializedName("brndEnList")
    var brndEnList: List<FilterItemBrand> ,
    @SerializedName("brndEnIsndList")
    var brndEnIsndList: List<String> ,
    @SerializedName("brchFilterList")
    var brchFilterList: List<BenefitFilterItem> ,
    @SerializedName("afcrFilterList")
    var afcrFilterList: List<BenefitFilterItem>
) {
    /**
     * API 로 내려받은 카테고리 리스트중에 '전체' 라는 항목을 임의적으로 추가하기 위한 함수
     */
    private fun getBnfFilterList(list:  List<BenefitCategoryFilterItem> , panViewModel: PanViewModel2): List<BenefitCategoryFilterItem> {
        val newList = arrayListOf<BenefitCategoryFilterItem>()

        // Prefers the resumed activity and falls back to the main activity; if both are null the
        // label becomes an empty string.
        val context = ActivityLifecycleTracker.getInstance().resumedActivity
            ?: ActivityLifecycleTracker.getInstance().mainActivity
        val allName = context?.getString(ResourceIds.labelAll) ?: ""

        val item = BenefitCategoryFilterItem(allName)
        // API items are copied first so the "all" entry can be inserted in front of them
        // afterwards.
        newList.addAll(list)

        /**
         * 검색조건이 없으면 '전체'를 기본 선택으로.
         */
        val evtDspSctCd = panViewModel.filterQueryOptions.evtDspSctCd
        if(evtDspSctCd.isNullOrEmpty()) { // null or 빈 공백 (=전체)
            item.selected = true
        }

        // The "all" item ends at index 0 and is selected only when no evtDspSctCd filter is set;
        // for example, API list [A, B] becomes [All, A, B].
        newList.add(0, item)

        Logger.log("SearchBenefitConditionDTO", "getBnfFilterList() api category list size : ${list.size} newList size : ${newList.size}")
        // distinct keeps the first of any equal items, so the prepended entry wins over an equal
        // item sent by the API.
        return newList.distinct() // 중복 제거
    }

    /**
     * FilterItemList 변환 함수
     */
    fun getFilterItemList(eventBaseModel: EventBaseModel? , panViewModel: PanViewModel2): FilterItemList {
        Logger.log("SearchBenefitConditionDTO", "getFilterItemList() eventBaseModel is null? :  ${eventBaseModel == null}")

        // Inside each run, bnfFilterList is the receiver's property. If eventBaseModel and
        // DataManager.bannerEvent are both null, the result is null and an empty list is used
        // below.
        val bnfFilterList = eventBaseModel?.run {
            this@SearchBenefitConditionDTO.getBnfFilterList(bnfFilterList, panViewModel) // Api 데이터
        } ?: run {
            DataManager.bannerEvent?.run {
                this@SearchBenefitConditionDTO.getBnfFilterList(bnfFilterList, panViewModel) // Api 데이터
            }
        }
        // The brand lists and afcrFilterList pass through unchanged; only brand categories,
        // branches and benefit categories get extra entries.
        return FilterItemList(
            brndFilterListByLang = brndList,
            brndLangIsndChrCdList = brndIsndList,
            brndFilterListByEng = brndEnList,
            brndEngIsndChrCdList = brndEnIsndList,
            afcrFilterList = afcrFilterList,
            brndCateList = getBrndCateList(brndCateList, panViewModel),
            brchFilterList = getBrchFilterList(brchFilterList),
            benefitCategoryList = bnfFilterList ?: arrayListOf()
        )
    }

    /**
     * API 로 내려받은 지점 리스트 앞에 '온라인', '오프라인', '지점 선택' 항목을 추가한다.
     */
    private fun getBrchFilterList(list: List<BenefitFilterItem>): List<BenefitFilterItem> {
        val newList = arrayListOf<BenefitFilterItem>()
        val itemInternetStore = BenefitFilterItem("onLine", null, null, null)
        val itemShop = BenefitFilterItem("offLine", null, null, null)
        val selectShop = BenefitFilterItem("branchSelect", null, null, null)

        newList.addAll(list)
        // Inserting each entry at index 0 in reverse order gives [onLine, offLine, branchSelect,
        // S1] for API list [S1].
        newList.add(0, selectShop)
        newList.add(0, itemShop)
        newList.add(0, itemInternetStore)

        return newList.distinct() // 중복 제거
    }

    private fun getBrndCateList(list: List<BrndCateItem> , panViewModel: PanViewModel2): List<BrndCateItem> {
        val newList = arrayListOf<BrndCateItem>()
        newList.addAll(list)

        // Unlike getBnfFilterList, there is no mainActivity fallback here, so the label is empty
        // when no activity is resumed.
        val context = ActivityLifecycleTracker.getInstance().resumedActivity
        val allName = context?.getString(ResourceIds.labelAll) ?: ""

        // The synthetic all-brands entry sits at index 0, which the first selection branch relies
        // on.
        newList.add(0, BrndCateItem("brndAllYn", allName, "", ""))

        val reqBenefitDetailPostBody = panViewModel.reqBenefitDetailPostBody
        val filterQueryOptions = panViewModel.filterQueryOptions

        Logger.log("getBrndCateList", "++++ reqBenefitDetailPostBody.brndAllYn  : ${reqBenefitDetailPostBody.brndAllYn}")
        Logger.log("getBrndCateList", "++++ reqBenefitDetailPostBody.dispShopNo?.isNullOrEmpty?  : ${reqBenefitDetailPostBody.dispShopNo?.isEmpty()}")

        // When brndAllYn is "Y" and the query has shop numbers, only index 0 is selected and every
        // other flag is cleared. If the shop list is empty, control falls through to the else
        // branch.
        if(reqBenefitDetailPostBody.brndAllYn == "Y" && !filterQueryOptions.dispShopNoList.isNullOrEmpty()) {
            newList.forEachIndexed { index, it ->
                it.selected = index == 0
            }
        }else{
            // Each item is selected only when its dispShopNo equals the first requested
            // dispShopNo. With no requested number, the flags stay as parsed.
            if(!reqBenefitDetailPostBody.dispShopNo.isNullOrEmpty()) {
                newList.forEach {
                    Logger.log("getBrndCateList", "2222 it.dispShopNo : ${it.dispShopNo}, it.dispShopNm : ${it.dispShopNm}")
                    it.selected = it.dispShopNo == reqBenefitDetailPostBody.dispShopNo?.get(0)
                }
            }
        }

        newList.forEach {
            Logger.log("getBrndCateList", "selected : ${it.selected}, dispShopNm : ${it.dispShopNm}, dispShopNo : ${it.dispShopNo}")
        }

        // Duplicates are removed after the selection flags are set, keeping the first of any equal
        // items.
        return newList.distinct()
    }
}
