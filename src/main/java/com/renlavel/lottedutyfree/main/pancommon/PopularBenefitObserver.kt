package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.PopularBenefitDTO

/**
 * Forwards each PopularBenefitDTO unchanged to PanCommonFragment.observePopularBenefit and keeps
 * no state beyond that fragment.
 */
private class PopularBenefitObserver(private val receiver: PanCommonFragment) {
    fun dispatchPopularBenefit(benefit: PopularBenefitDTO) {
        receiver.observePopularBenefit(benefit)
    }
}
