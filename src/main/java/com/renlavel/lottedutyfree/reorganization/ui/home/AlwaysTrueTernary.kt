/*
 * Three-argument Boolean function that discards its inputs and returns true for every combination.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

internal object AlwaysTrueTernary : (Boolean, Boolean, Boolean) -> Boolean {

    override fun invoke(p1: Boolean, p2: Boolean, p3: Boolean): Boolean {
        return true
    }
}
