/*
 * Function object that ignores its three Boolean arguments and always returns true.
 */
package com.renlavel.lottedutyfree.main

internal object AlwaysTrueTriple : (Boolean, Boolean, Boolean) -> Boolean {
    override fun invoke(p1: Boolean, p2: Boolean, p3: Boolean): Boolean {
        return true
    }
}
