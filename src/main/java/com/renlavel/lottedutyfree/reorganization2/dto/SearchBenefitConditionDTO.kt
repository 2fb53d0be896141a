/*
 * Turns the filter data from the search response into the FilterItemList the benefit search screen
 * uses. getFilterItemList copies the brand lists straight through and sends the benefit category,
 * branch and brand category lists through private helpers that put fixed items at the front. Which
 * items are selected comes from PanViewModel's filterQuery and reqBenefitDetailPostBody, so those
 * must be set before the call. The "all" labels come from the activity that
 * ActivityLifecycleTracker reports as resumed, or are empty when there is none.
 */
package com.renlavel.lottedutyfree.reorganization2.dto

import com.renlavel.lottedutyfree.main.benefit.data.BrndCateItem
import com.renlavel.lottedutyfree.main.benefit.data.BenefitCategoryFilterItem
import com.google.gson.annotations.SerializedName
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.main.benefit.data.BenefitFilterItem
import com.renlavel.lottedutyfree.common.filter.FilterItemBrand
import com.renlavel.lottedutyfree.common.filter.FilterItemList
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel
import com.renlavel.lottedutyfree.reorganization2.presentation.viewmodel.PanViewModel
import com.renlavel.lottedutyfree.util.AppLogger
import eventprovider.EventModelProvider
import app.activitystack.ActivityLifecycleTracker

/**
 * 검색화면 각종 곡터구성하는 DTO
 */
data class SearchBenefitConditionDTO(
        @SerializedName("brndCateList")
        var brndCateList: List<BrndCateItem>,
        @SerializedName("brndList")
        var brndList: List<FilterItemBrand>,
        @SerializedName("brndIsndList")
        var brndIsndList: List<String>,
        @SerializedName("brndEnList")
        var brndEnList: List<FilterItemBrand>,
        @SerializedName("brndEnIsndList")
        var brndEnIsndList: List<String>,
        @SerializedName("brchFilterList")
        var brchFilterList: List<BenefitFilterItem>,
        @SerializedName("afcrFilterList")
        var afcrFilterList: List<BenefitFilterItem>
){
    /**
     * 혜택 카테고리를 리스트 아이템으로 구성한다.
     */
    private  fun getBnfFilterList(list: List<BenefitCategoryFilterItem>, panViewModel: PanViewModel): List<BenefitCategoryFilterItem> {
        // The API items go in first and the "all" item is then put at index 0, so 3 API categories
        // give 4 items with "all" leading.
        val newList = ArrayList<BenefitCategoryFilterItem>()

        val item: BenefitCategoryFilterItem = BenefitCategoryFilterItem(ActivityLifecycleTracker.getInstance().resumedActivity?.getString(StringRes.filter_all) ?: "")

        newList.addAll(list)

        // 선택된 혜택 카테고리가 없으면 맨 앞의 전체 항목을 선택한다.
        if(panViewModel.filterQuery.getBenefitCategory().isNullOrEmpty()){
            // Otherwise the item keeps whatever selected value BenefitCategoryFilterItem gives it.
            item.selected = true
        }

        newList.add(0, item)

        AppLogger.log("SearchBenefitConditionDTO", "getBnfFilterList() api category list size : ${list.size} newList size : ${newList.size}")

        return newList.toList()
    }


    fun getFilterItemList(model : EventBaseModel?, panViewModel: PanViewModel): FilterItemList {
        AppLogger.log("SearchBenefitConditionDTO", "getFilterItemList() eventBaseModel is null? :  ${model == null}")

        // A non-null model is always used, even when its bnfFilterList is empty; the provider
        // fallback below runs only when model is null.
        var bnfFilterList : List<BenefitCategoryFilterItem>? = model?.let { getBnfFilterList(it.bnfFilterList, panViewModel) }

        // 모델이 없으면 EventModelProvider 의 모델로 구성한다.
        if(bnfFilterList == null){
            // If the provider has no model either, bnfFilterList stays null and the result gets an
            // empty list.
            bnfFilterList = EventModelProvider.getEventBaseModel()?.bnfFilterList?.let {
                getBnfFilterList(it, panViewModel)
            }
        }

        return FilterItemList(
                brndList = brndList,
                brndIsndList = brndIsndList,
                brndEnList = brndEnList,
                brndEnIsndList = brndEnIsndList,
                brndCateList = getBrndCateList(brndCateList, panViewModel),
                brchFilterList = getBrchFilterList(brchFilterList),
                afcrFilterList = afcrFilterList,
                bnfFilterList = bnfFilterList ?: emptyList()
                )
    }


    /**
     * Three fixed items go in front of the server's branch items, and no selection state is set.
     */
    private fun getBrchFilterList(list: List<BenefitFilterItem>): List<BenefitFilterItem> {
        val newList = ArrayList<BenefitFilterItem>()
        val onlineItem = BenefitFilterItem("onLine", null, null, null)
        val offlineItem = BenefitFilterItem("offLine", null, null, null)
        val branchItem = BenefitFilterItem("branchSelect", null, null, null)
        newList.addAll(list)

        // Each insert goes to index 0, so the final order is the reverse of these lines: onLine,
        // offLine, branchSelect, then the API items; 2 API items give 5 in all.
        newList.add(0, branchItem)
        newList.add(0, offlineItem)
        newList.add(0, onlineItem)

        return newList.toList()
    }


    /**
     * 매장명 리스트 맨 앞에 전체(brndAllYn) 항목을 넣고 선택 상태를 지정한다.
     */

    private fun getBrndCateList(list: List<BrndCateItem>, panViewModel: PanViewModel): List<BrndCateItem> {


        val newList = ArrayList<BrndCateItem>()
        // addAll copies references, so the selected flags set below change the BrndCateItem
        // objects in this DTO's brndCateList and carry over into later calls.
        newList.addAll(list)
        newList.add(0, BrndCateItem("brndAllYn", ActivityLifecycleTracker.getInstance().resumedActivity?.getString(StringRes.filter_all) ?: "", "", ""))


        // brndAllYn 이 Y 이고 FilterQuery 에 brndList 가 있으면 전체 항목을 선택하고,
        // 아니면 요청의 dispShopNo 와 같은 매장명을 선택한다.
        val reqBenefitDetailPostBody = panViewModel.reqBenefitDetailPostBody
        val filterQuery = panViewModel.filterQuery

        AppLogger.log("getBrndCateList", "++++ reqBenefitDetailPostBody.brndAllYn  : ${reqBenefitDetailPostBody.brndAllYn}")
        AppLogger.log("getBrndCateList", "++++ reqBenefitDetailPostBody.dispShopNo?.isNullOrEmpty?  : ${reqBenefitDetailPostBody.dispShopNo?.isEmpty()}")


        val brndList = filterQuery.getBrndList()

        // With brndAllYn "Y" and a non-empty brand list, only index 0 (the "all" item put in front
        // above) is selected, and every API item is cleared.
        if(reqBenefitDetailPostBody.brndAllYn == "Y" && (brndList != null && brndList!!.isNotEmpty())){
            newList.forEachIndexed { index, brndCateItem ->
                brndCateItem.let {
                    it.selected = index == 0
                }
            }
        }else if(reqBenefitDetailPostBody.dispShopNo?.isNotEmpty() == true){
            newList.forEach {
                AppLogger.log("getBrndCateList", "2222 it.dispShopNo : ${it.dispShopNo}, it.dispShopNm : ${it.dispShopNm}")
                // Each item whose dispShopNo equals the first element of the request's dispShopNo
                // is selected and all others are cleared. When neither condition holds, no flag is
                // changed.
                it.selected = (it.dispShopNo == reqBenefitDetailPostBody.dispShopNo?.get(0))
            }
        }


        newList.forEach {
            AppLogger.log("getBrndCateList", "selected : ${it.selected}, dispShopNm : ${it.dispShopNm}, dispShopNo : ${it.dispShopNo}")
        }
        return newList.toList()
    }
}
