/*
 * Error handler that logs each throwable's text, or null when given none.
 */
package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.common.util.Logger

internal object ThrowableLoggerFifth : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        Logger.e(t?.toString())
    }
}
