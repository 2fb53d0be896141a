/*
 * Adapts PanCommonFragment.observeBaseBenefit into a function value, forwarding each
 * BaseBenefitDTO to that fragment unchanged.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.BaseBenefitDTO

internal class BaseBenefitObserver(private val receiver: PanCommonFragment) : (BaseBenefitDTO) -> Unit {
    override fun invoke(arg: BaseBenefitDTO) {
        receiver.observeBaseBenefit(arg)
    }
}
