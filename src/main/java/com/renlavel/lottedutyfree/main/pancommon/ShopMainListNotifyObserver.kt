package com.renlavel.lottedutyfree.main.pancommon

/**
 * Passes each Int position straight to the fragment's observeShopMainListNotify; no range check
 * happens here.
 */
internal class ShopMainListNotifyObserver(private val fragment: PanCommonFragment) : (Int) -> Unit {
    override fun invoke(position: Int) = fragment.observeShopMainListNotify(position)
}
