/*
 * Logs each Throwable passed to it through AppLog.logError and returns nothing.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog

private object ErrorReporter : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        AppLog.logError("", "", throwable)
    }
}
