package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.SearchBenefitConditionDTO

/**
 * Forwards each SearchBenefitConditionDTO it receives unchanged to
 * PanCommonFragment.observeSearchBenefitConditionDTO and keeps no state of its own.
 */
private class SearchBenefitConditionObserver(private val receiver: PanCommonFragment) {
    fun dispatchSearchBenefitCondition(condition: SearchBenefitConditionDTO) {
        receiver.observeSearchBenefitConditionDTO(condition)
    }
}
