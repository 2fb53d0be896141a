/*
 * Receives loaded benefit filter data, hands it to the view model to apply, and then publishes
 * false on the scroll-events bus.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.BenefitFilterData
import app.config.LnbEventBus

class BenefitFilterObserver(private val viewModel: PanViewModel2) : (BenefitFilterData) -> Unit {
    override fun invoke(benefitFilterData: BenefitFilterData) {
        onBenefitFilterLoaded(benefitFilterData)
    }

    fun onBenefitFilterLoaded(benefitFilterData: BenefitFilterData): Unit {
        viewModel.applyBenefitFilter(benefitFilterData)
        // The scroll event is sent only after the filter is applied.
        LnbEventBus.getScrollEvents().onNext(false)
    }
}
