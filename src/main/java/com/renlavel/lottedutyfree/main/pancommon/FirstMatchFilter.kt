/*
 * Predicate that accepts only the first string equal to target. The shared BooleanRef latches on
 * that hit, so every later call returns false, even for matching strings.
 */
package com.renlavel.lottedutyfree.main.pancommon

import kotlin.jvm.internal.Ref

internal class FirstMatchFilter(
    private val matched: Ref.BooleanRef,
    private val target: String?,
) : (String) -> Boolean {
    override fun invoke(item: String): Boolean {
        if (matched.element) {
            return false
        }
        val isMatch = item == target
        if (isMatch) {
            matched.element = true
        }
        return isMatch
    }
}
