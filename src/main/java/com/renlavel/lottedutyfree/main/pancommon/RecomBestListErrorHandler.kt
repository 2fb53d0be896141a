/*
 * Logs a failed recommended best-list load; no view state is changed.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog

object RecomBestListErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable): Unit {
        AppLog.logError("","",throwable)
    }
}
