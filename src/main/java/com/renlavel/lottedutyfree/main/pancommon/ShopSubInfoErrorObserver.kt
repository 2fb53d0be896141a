package com.renlavel.lottedutyfree.main.pancommon

/**
 * Forwards each untyped Triple to observeShopSubInfoErrorAlert on the fragment, leaving all three
 * parts uninterpreted here.
 */
internal class ShopSubInfoErrorObserver(private val fragment: PanCommonFragment) : (Triple<*, *, *>) -> Unit {
    override fun invoke(error: Triple<*, *, *>) = fragment.observeShopSubInfoErrorAlert(error)
}
