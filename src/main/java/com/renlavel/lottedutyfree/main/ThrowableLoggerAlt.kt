/*
 * Error handler that logs a throwable's text, passing null when none is given.
 */
package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.common.util.Logger

internal object ThrowableLoggerAlt : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        Logger.e(t?.toString())
    }
}
