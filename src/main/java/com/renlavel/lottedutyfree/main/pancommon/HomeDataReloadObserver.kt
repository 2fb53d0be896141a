package com.renlavel.lottedutyfree.main.pancommon

/**
 * Passes reload data unchanged to PanCommonFragment.observeHomeData.
 */
private class HomeDataReloadObserver(private val receiver: PanCommonFragment) {
    fun dispatchHomeReload(data: Any) {
        receiver.observeHomeData(data)
    }
}
