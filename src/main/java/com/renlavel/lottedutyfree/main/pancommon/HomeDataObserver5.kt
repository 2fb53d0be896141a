/*
 * Forwards any received value unchanged to the fragment's observeHomeData method.
 */
package com.renlavel.lottedutyfree.main.pancommon

internal class HomeDataObserver5(
    private val fragment: PanCommonFragment
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        fragment.observeHomeData(value)
    }
}
