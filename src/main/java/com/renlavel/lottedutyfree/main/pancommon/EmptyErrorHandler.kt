/*
 * Singleton error handler that ignores every throwable, so calling it has no effect.
 */
package com.renlavel.lottedutyfree.main.pancommon

internal object EmptyErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
