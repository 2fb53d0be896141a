/*
 * Stores a received base-benefit DTO in the shared DataManager field, then publishes that same
 * instance on the view model's baseBenefitState.
 */
package com.renlavel.lottedutyfree.main.pancommon

import app.data.DataManager
import com.renlavel.lottedutyfree.main.benefit.data.BaseBenefitDTO

class BaseBenefitSuccessHandler(
    private val viewModel: PanViewModel2
) : Function1<BaseBenefitDTO, Unit> {
    override fun invoke(dto: BaseBenefitDTO) {
        DataManager.baseBenefit = dto
        viewModel.baseBenefitState.value = dto
    }
}
