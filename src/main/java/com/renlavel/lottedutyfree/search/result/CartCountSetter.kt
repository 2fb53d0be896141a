/*
 * A function object that hands each cart count it receives, unchanged, to the activity's
 * setCartCount.
 */
package com.renlavel.lottedutyfree.search.result

import com.renlavel.lottedutyfree.reorganization.ui.search.result.SearchResultNewUpgradeActivity

internal class CartCountSetter(
    private val receiver: SearchResultNewUpgradeActivity,
) : (Int) -> Unit {
    override fun invoke(cartCount: Int) {
        receiver.setCartCount(cartCount = cartCount)
    }
}
