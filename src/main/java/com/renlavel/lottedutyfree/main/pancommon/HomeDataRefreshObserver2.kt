/*
 * Forwards any received value unchanged to the same observeHomeData method that HomeDataObserver5
 * uses.
 */
package com.renlavel.lottedutyfree.main.pancommon

internal class HomeDataRefreshObserver2(
    private val fragment: PanCommonFragment
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        fragment.observeHomeData(value)
    }
}
