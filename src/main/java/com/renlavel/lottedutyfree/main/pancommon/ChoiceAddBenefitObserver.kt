/*
 * Passes each ChoiceAddBenefitDTO it receives straight to
 * PanCommonFragment.observeChoiceAddBenefit and keeps no state of its own.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.ChoiceAddBenefitDTO

private class ChoiceAddBenefitObserver(private val receiver: PanCommonFragment) {
    fun dispatchChoiceAddBenefit(benefit: ChoiceAddBenefitDTO) {
        receiver.observeChoiceAddBenefit(benefit)
    }
}
