package com.renlavel.lottedutyfree.reorganization.common.view

/**
 * Passes the Boolean unchanged to view.setVisible.
 */
internal class CartCountHandler(private val view : ActionBarView) : (Boolean) -> Unit{
    override fun invoke(p1: Boolean) {
        view.setVisible(p1)
    }
}
