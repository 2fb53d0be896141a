package com.renlavel.lottedutyfree.main.pancommon

/**
 * Forwards the selected category list unchanged to PanCommonFragment.observeSelectedCatList.
 */
private class SelectedCatListObserver(private val receiver: PanCommonFragment) {
    fun dispatchSelectedCatList(categories: List<*>) {
        receiver.observeSelectedCatList(categories)
    }
}
