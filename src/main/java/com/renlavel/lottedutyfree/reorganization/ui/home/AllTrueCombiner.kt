/*
 * Four-argument Boolean function object that ignores its inputs and always returns true.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

object AllTrueCombiner : (Boolean, Boolean, Boolean, Boolean) -> Boolean {
    override fun invoke(
        a: Boolean,
        b: Boolean,
        c: Boolean,
        d: Boolean
    ): Boolean = true
}
