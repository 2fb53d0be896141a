package com.renlavel.lottedutyfree.main.pancommon

/**
 * Any payload type is forwarded unchanged to the fragment's observeHomeData.
 */
internal class HomeDataObserver(private val receiver: PanCommonFragment) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        receiver.observeHomeData(arg)
    }
}
