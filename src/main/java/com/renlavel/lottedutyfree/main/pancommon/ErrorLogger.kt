/*
 * Singleton error handler that hands each throwable, unchanged, to AppLog.logError.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLog.logError("", "", throwable)
    }
}
