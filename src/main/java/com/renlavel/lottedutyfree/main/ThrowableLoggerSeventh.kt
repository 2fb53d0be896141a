/*
 * Error handler that logs each throwable's text; null input logs null.
 */
package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.common.util.Logger

internal object ThrowableLoggerSeventh : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        Logger.e(t?.toString())
    }
}
