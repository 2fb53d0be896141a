/*
 * Combines three boolean flags into one result, which is true only when all three inputs are true.
 */
package com.renlavel.lottedutyfree.main.pancommon

import app.function.TriFunction

internal object AllTrueCombiner : TriFunction<Boolean, Boolean, Boolean, Boolean> {
    override fun invoke(first: Boolean, second: Boolean, third: Boolean): Boolean {
        return first && second && third
    }
}
