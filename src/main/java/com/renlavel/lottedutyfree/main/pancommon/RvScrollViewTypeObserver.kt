/*
 * Forwards each Int it receives to PanCommonFragment.observeRvScrollViewType, unchanged.
 */
package com.renlavel.lottedutyfree.main.pancommon

internal class RvScrollViewTypeObserver(private val receiver: PanCommonFragment) : (Int) -> Unit {
    override fun invoke(arg: Int) {
        receiver.observeRvScrollViewType(arg)
    }
}
