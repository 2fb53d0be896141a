/*
 * A two-Boolean combiner that ignores both inputs and returns true for every pair.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

internal object CombineTrueFunction : (Boolean, Boolean) -> Boolean {
    fun alwaysTrue(t1: Boolean, t2: Boolean): Boolean = true

    override fun invoke(p1: Boolean, p2: Boolean): Boolean = alwaysTrue(p1, p2)
}
