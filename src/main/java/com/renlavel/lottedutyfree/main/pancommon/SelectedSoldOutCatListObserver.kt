package com.renlavel.lottedutyfree.main.pancommon

/**
 * Forwards the selected sold-out category list unchanged to
 * PanCommonFragment.observeSelectedSoldOutCatList.
 */
private class SelectedSoldOutCatListObserver(private val receiver: PanCommonFragment) {
    fun dispatchSelectedSoldOutCatList(categories: List<*>) {
        receiver.observeSelectedSoldOutCatList(categories)
    }
}
