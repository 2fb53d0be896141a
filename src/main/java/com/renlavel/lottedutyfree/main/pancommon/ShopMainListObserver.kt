package com.renlavel.lottedutyfree.main.pancommon

/**
 * Forwards each ArrayList, whatever its element type, to the fragment's observeShopMainList
 * without copying or checking it.
 */
internal class ShopMainListObserver(private val fragment: PanCommonFragment) : (ArrayList<*>) -> Unit {
    override fun invoke(list: ArrayList<*>) = fragment.observeShopMainList(list)
}
