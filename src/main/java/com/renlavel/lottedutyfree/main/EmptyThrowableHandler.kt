/*
 * Throwable handler that ignores every error it receives, null included.
 */
package com.renlavel.lottedutyfree.main

internal object EmptyThrowableHandler : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
    }
}
