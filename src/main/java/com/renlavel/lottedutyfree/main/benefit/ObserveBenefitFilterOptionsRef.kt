/*
 * Wraps the fragment's observeBenefitFilterOptions as an ArrayList<*> function; each invoke
 * forwards the list unchanged through accept.
 */
package com.renlavel.lottedutyfree.main.benefit

internal class ObserveBenefitFilterOptionsRef(private val fragment: BenefitCustomizeFragment) : (ArrayList<*>) -> Unit {
    fun accept(p0: ArrayList<*>) {
        fragment.observeBenefitFilterOptions(p0)
    }

    override fun invoke(p0: ArrayList<*>) {
        accept(p0)
    }
}
