/*
 * Passes each CustomizedBenefitListDTO to the fragment's observeCustomizedBenefitResultListDTO,
 * keeping no state beyond the fragment reference given at construction.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitListDTO

internal class CustomizedBenefitObserver(private val fragment: PanCommonFragment) : (CustomizedBenefitListDTO) -> Unit {
    override fun invoke(dto: CustomizedBenefitListDTO) = fragment.observeCustomizedBenefitResultListDTO(dto)
}
