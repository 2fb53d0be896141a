/*
 * Caches a received benefit-search-condition DTO in DataManager, then publishes the same instance
 * on the view model's searchBenefitConditionState.
 */
package com.renlavel.lottedutyfree.main.pancommon

import app.data.DataManager
import com.renlavel.lottedutyfree.main.benefit.data.SearchBenefitConditionDTO

class SearchBenefitConditionSuccessHandler(
    private val viewModel: PanViewModel2
) : Function1<SearchBenefitConditionDTO, Unit> {
    override fun invoke(dto: SearchBenefitConditionDTO) {
        DataManager.searchBenefitCondition = dto
        viewModel.searchBenefitConditionState.value = dto
    }
}
