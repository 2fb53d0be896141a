/*
 * Passes each received Int unchanged to view.setCartCount.
 */
package com.renlavel.lottedutyfree.reorganization.common.view

internal class LoginStateHandler(private val view : ActionBarView): (Int) -> Unit {
    override fun invoke(p1: Int) {
        view.setCartCount(p1)
    }
}
