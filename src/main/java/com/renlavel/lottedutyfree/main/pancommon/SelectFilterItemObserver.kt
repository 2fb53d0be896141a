/*
 * Forwards each list, of any element type, to PanCommonFragment.observeSelectFilterItem unchanged.
 */
package com.renlavel.lottedutyfree.main.pancommon

internal class SelectFilterItemObserver(private val receiver: PanCommonFragment) : (List<*>) -> Unit {
    override fun invoke(arg: List<*>) {
        receiver.observeSelectFilterItem(arg)
    }
}
