/*
 * Forwards each received boolean unchanged to the fragment's observeScrollToBenefitSearchSticky
 * method.
 */
package com.renlavel.lottedutyfree.main.pancommon

internal class BenefitSearchStickyObserver(
    private val fragment: PanCommonFragment
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.observeScrollToBenefitSearchSticky(visible)
    }
}
