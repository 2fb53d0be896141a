package com.renlavel.lottedutyfree.main.pancommon

private class HomeDataObserver(private val receiver: PanCommonFragment) {
    /**
     * Initial home data; the reload, update and refresh observers share this handler.
     */
    fun dispatchHomeData(data: Any) {
        receiver.observeHomeData(data)
    }
}
