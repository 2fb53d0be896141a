/*
 * Exposes the fragment's observeSettingInfo as a function value over
 * CustomizedBenefitSettingListDTO.
 */
package com.renlavel.lottedutyfree.main.benefit

import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitSettingListDTO

internal class ObserveSettingInfoRef(private val fragment: BenefitCustomizeFragment) : (CustomizedBenefitSettingListDTO) -> Unit {
    fun accept(p0: CustomizedBenefitSettingListDTO) {
        fragment.observeSettingInfo(p0)
    }

    /**
     * The function call delegates to accept, which hands the DTO to the fragment.
     */
    override fun invoke(p0: CustomizedBenefitSettingListDTO) {
        accept(p0)
    }
}
