/*
 * Tags received home-benefit data with the week index it was requested for. It caches the data
 * under that index in the view model and publishes it. Finally it emits false on the LNB scroll
 * events. The index is set first, so the one instance that is both cached and published carries
 * it.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.home.data.HomeBenefitData
import app.config.LnbEventBus

class HomeBenefitSuccessHandler(
    private val weeklyIndex: Int,
    private val viewModel: PanViewModel2
) : Function1<HomeBenefitData, Unit> {
    override fun invoke(data: HomeBenefitData) {
        data.setWeeklyIndex(weeklyIndex)
        viewModel.cacheHomeBenefit(weeklyIndex, data)
        viewModel.homeBenefitState.value = data
        LnbEventBus.getScrollEvents().onNext(false)
    }
}
