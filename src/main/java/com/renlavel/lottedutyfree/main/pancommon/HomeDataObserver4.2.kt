package com.renlavel.lottedutyfree.main.pancommon

/**
 * Same forwarding as HomeDataObserver: any payload goes to observeHomeData.
 */
internal class HomeDataObserver4(private val receiver: PanCommonFragment) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        receiver.observeHomeData(arg)
    }
}
