package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.SearchBenefitResultDTO

/**
 * Passes each SearchBenefitResultDTO it receives unchanged to
 * PanCommonFragment.observeSearchBenefitResultDTO and keeps no state of its own.
 */
private class SearchBenefitResultObserver(private val receiver: PanCommonFragment) {
    fun dispatchSearchBenefitResult(result: SearchBenefitResultDTO) {
        receiver.observeSearchBenefitResultDTO(result)
    }
}
