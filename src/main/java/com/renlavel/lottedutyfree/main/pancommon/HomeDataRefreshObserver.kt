package com.renlavel.lottedutyfree.main.pancommon

/**
 * Forwards refresh data unchanged to PanCommonFragment.observeHomeData.
 */
private class HomeDataRefreshObserver(private val receiver: PanCommonFragment) {
    fun dispatchHomeRefresh(data: Any) {
        receiver.observeHomeData(data)
    }
}
