package com.renlavel.lottedutyfree.main.pancommon

/**
 * Forwards the view type value unchanged to PanCommonFragment.observeScrollToPositionViewType.
 */
private class ScrollToPositionViewTypeObserver(private val receiver: PanCommonFragment) {
    fun dispatchScrollToPositionViewType(viewType: Int) {
        receiver.observeScrollToPositionViewType(viewType)
    }
}
