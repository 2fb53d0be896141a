/*
 * Function object that ignores both Boolean inputs and always returns true.
 */
package com.renlavel.lottedutyfree.main

internal object AlwaysTrueBiFunction : (Boolean, Boolean) -> Boolean {
    override fun invoke(isErrorNull: Boolean, isErrorShowLogin: Boolean): Boolean = true
}
