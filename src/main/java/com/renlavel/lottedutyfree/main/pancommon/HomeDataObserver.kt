/*
 * Hands home data to PanCommonFragment.observeHomeData, either through dispatchHomeData or when
 * the object is invoked as a function.
 */
package com.renlavel.lottedutyfree.main.pancommon

internal class HomeDataObserver(private val receiver: PanCommonFragment) : (Any) -> Unit {
    fun dispatchHomeData(data: Any) {
        receiver.observeHomeData(data)
    }

    override fun invoke(arg: Any) {
        receiver.observeHomeData(arg)
    }
}
