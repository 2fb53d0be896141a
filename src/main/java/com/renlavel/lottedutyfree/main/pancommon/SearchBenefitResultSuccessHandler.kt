/*
 * Merges a benefit-search result page into the view model's searchBenefitResultState after turning
 * list and screen loading off. The new events are appended to the list already in the state when
 * append is set and that list is non-empty. Otherwise the new result replaces the state.
 * onSearchResultLoaded is called at the end in every case.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.SearchBenefitResultDTO
import scope.RequestScope

class SearchBenefitResultSuccessHandler(
    private val viewModel: PanViewModel2,
    private val scope: RequestScope,
    private val append: Boolean
) : Function1<SearchBenefitResultDTO, Unit> {
    override fun invoke(result: SearchBenefitResultDTO) {
        viewModel.setListLoading(false)
        viewModel.loadingState.value = ViewLoading(false)

        val existing = viewModel.searchBenefitResultState.value
        if (existing != null) {
            val oldList = existing.bnfEvtList
            // Example: 20 items are held, the page brings 10, and append is true. The count rises
            // by 10 and the old list grows to 30. With a null or empty old list, or append false,
            // the page replaces the state instead.
            if (append && oldList != null && oldList.isNotEmpty()) {
                // Adds only the new page's size; none of the replace branches in this handler
                // reset the count.
                viewModel.benefitEventCount += result.bnfEvtList.size
                oldList.addAll(result.bnfEvtList)
                // The old list object, now holding both pages, becomes result's list, so the state
                // keeps one growing list.
                result.bnfEvtList = oldList
                viewModel.searchBenefitResultState.value = result
                Logger.debug(
                    "requestGetBnfEvtListForApp()",
                    "더 불러오기 oldBnfEvtList size : ${oldList.size}"
                )
            } else {
                viewModel.searchBenefitResultState.value = result
                Logger.debug(
                    "requestGetBnfEvtListForApp()",
                    "처음 불러오기 oldBnfEvtList size : ${oldList?.size}"
                )
            }
        } else {
            viewModel.searchBenefitResultState.value = result
            Logger.debug(
                "requestGetBnfEvtListForApp()",
                "처음 불러오기 searchBenefitResultDTO 초기 설정!!"
            )
        }

        // Runs after the state has been set in each branch.
        viewModel.onSearchResultLoaded()
    }
}
