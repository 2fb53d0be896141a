/*
 * Ignores any throwable passed in; nothing is logged or rethrown.
 */
package com.renlavel.lottedutyfree.search.result

internal object NoOpErrorAction : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
    }
}
