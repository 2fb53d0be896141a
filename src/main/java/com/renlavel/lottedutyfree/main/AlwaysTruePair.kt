/*
 * Function object that ignores both Boolean arguments and always returns true.
 */
package com.renlavel.lottedutyfree.main

internal object AlwaysTruePair : (Boolean, Boolean) -> Boolean {
    override fun invoke(p1: Boolean, p2: Boolean): Boolean {
        return true
    }
}
