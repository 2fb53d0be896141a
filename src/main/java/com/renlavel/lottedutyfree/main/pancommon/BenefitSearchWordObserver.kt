/*
 * Forwards each received string unchanged to the fragment's observeBenefitSearchWordUpdate method.
 */
package com.renlavel.lottedutyfree.main.pancommon

internal class BenefitSearchWordObserver(
    private val fragment: PanCommonFragment
) : (String) -> Unit {
    override fun invoke(title: String) {
        fragment.observeBenefitSearchWordUpdate(title)
    }
}
