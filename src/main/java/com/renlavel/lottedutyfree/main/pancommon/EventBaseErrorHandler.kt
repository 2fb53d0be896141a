/*
 * Passes the throwable from a failed event-base request to AppLog.logError with empty tag and
 * message, and does nothing else.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog

object EventBaseErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        AppLog.logError("", "", throwable)
    }
}
