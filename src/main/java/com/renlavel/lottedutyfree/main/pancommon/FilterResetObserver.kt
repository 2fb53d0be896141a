/*
 * Forwards each Boolean it receives to PanCommonFragment.observeFilterResetClicked, unchanged.
 */
package com.renlavel.lottedutyfree.main.pancommon

internal class FilterResetObserver(private val receiver: PanCommonFragment) : (Boolean) -> Unit {
    override fun invoke(arg: Boolean) {
        receiver.observeFilterResetClicked(arg)
    }
}
