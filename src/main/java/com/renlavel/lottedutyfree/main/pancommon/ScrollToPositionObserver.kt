package com.renlavel.lottedutyfree.main.pancommon

/**
 * Passes the given position unchanged to PanCommonFragment.observeScrollToPosition.
 */
private class ScrollToPositionObserver(private val receiver: PanCommonFragment) {
    fun dispatchScrollToPosition(position: Int) {
        receiver.observeScrollToPosition(position)
    }
}
