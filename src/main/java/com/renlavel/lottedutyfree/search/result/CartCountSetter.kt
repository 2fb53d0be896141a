package com.renlavel.lottedutyfree.search.result

internal class CartCountSetter(
    private val receiver: SearchResultNewUpgradeActivity,
) : (Int) -> Unit {
    override fun invoke(cartCount: Int) {
        // Each count goes to the activity's setCartCount without any range check here.
        receiver.setCartCount(cartCount = cartCount)
    }
}
