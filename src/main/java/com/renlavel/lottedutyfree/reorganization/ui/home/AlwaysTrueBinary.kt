/*
 * Two-Boolean predicate that ignores both inputs and always returns true.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

internal object AlwaysTrueBinary : (Boolean, Boolean) -> Boolean {

    override fun invoke(p1: Boolean, p2: Boolean): Boolean {
        return true
    }
}
