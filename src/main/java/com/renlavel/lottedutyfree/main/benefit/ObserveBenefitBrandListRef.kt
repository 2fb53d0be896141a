/*
 * Adapts the fragment's observeBenefitBrandListInfo into a function value taking
 * CustomizedBenefitBrandListDTO.
 */
package com.renlavel.lottedutyfree.main.benefit

import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitBrandListDTO

internal class ObserveBenefitBrandListRef(private val fragment: BenefitCustomizeFragment) : (CustomizedBenefitBrandListDTO) -> Unit {
    fun accept(p0: CustomizedBenefitBrandListDTO) {
        fragment.observeBenefitBrandListInfo(p0)
    }

    /**
     * Calling the object as a function routes through accept to the fragment.
     */
    override fun invoke(p0: CustomizedBenefitBrandListDTO) {
        accept(p0)
    }
}
