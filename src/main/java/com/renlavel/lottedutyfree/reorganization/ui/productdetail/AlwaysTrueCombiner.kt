/*
 * A two-Boolean combining function that ignores both inputs and always returns true.
 */
package com.renlavel.lottedutyfree.reorganization.ui.productdetail

internal object AlwaysTrueCombiner : Function2<Boolean, Boolean, Boolean> {
    override fun invoke(p1: Boolean, p2: Boolean): Boolean {
        return true
    }
}
