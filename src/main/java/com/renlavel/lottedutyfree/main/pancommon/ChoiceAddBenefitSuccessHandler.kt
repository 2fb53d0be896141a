/*
 * Caches a received choice-add-benefit DTO in DataManager, then publishes the same instance on the
 * view model's choiceAddBenefitState so observers and the cache agree.
 */
package com.renlavel.lottedutyfree.main.pancommon

import app.data.DataManager
import com.renlavel.lottedutyfree.main.benefit.data.ChoiceAddBenefitDTO

class ChoiceAddBenefitSuccessHandler(
    private val viewModel: PanViewModel2
) : Function1<ChoiceAddBenefitDTO, Unit> {
    override fun invoke(dto: ChoiceAddBenefitDTO) {
        DataManager.choiceAddBenefit = dto
        viewModel.choiceAddBenefitState.value = dto
    }
}
