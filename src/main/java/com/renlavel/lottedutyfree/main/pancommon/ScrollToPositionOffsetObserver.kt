/*
 * Forwards each received Int unchanged to the fragment's observeScrollToPositionWithOffset method.
 */
package com.renlavel.lottedutyfree.main.pancommon

internal class ScrollToPositionOffsetObserver(
    private val fragment: PanCommonFragment
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        fragment.observeScrollToPositionWithOffset(offset)
    }
}
