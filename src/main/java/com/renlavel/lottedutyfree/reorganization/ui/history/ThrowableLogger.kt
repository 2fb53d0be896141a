/*
 * Logs any throwable's string form through AppLogger.d, usable wherever a (Throwable?) -> Unit
 * callback fits.
 */
package com.renlavel.lottedutyfree.reorganization.ui.history

import com.renlavel.lottedutyfree.util.AppLogger

internal object ThrowableLogger : (Throwable?) -> Unit {
    override fun invoke(value: Throwable?) {
        // A null throwable passes null, not the text "null", to AppLogger.d.
        AppLogger.d(value?.toString())
    }
}
