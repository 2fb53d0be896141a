/*
 * Error handler that logs a throwable's text; a null throwable passes null.
 */
package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.common.util.Logger

internal object ThrowableLoggerFourth : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Logger.e(e?.toString())
    }
}
