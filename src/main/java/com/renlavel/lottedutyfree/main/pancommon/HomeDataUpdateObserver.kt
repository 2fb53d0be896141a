package com.renlavel.lottedutyfree.main.pancommon

/**
 * Forwards update data unchanged to PanCommonFragment.observeHomeData.
 */
private class HomeDataUpdateObserver(private val receiver: PanCommonFragment) {
    fun dispatchHomeUpdate(data: Any) {
        receiver.observeHomeData(data)
    }
}
