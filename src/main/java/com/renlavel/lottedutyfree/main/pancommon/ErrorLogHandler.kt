/*
 * Passes each received Throwable to AppLog.logError and does nothing else with it.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog

internal object ErrorLogHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AppLog.logError("", "", error)
    }
}
