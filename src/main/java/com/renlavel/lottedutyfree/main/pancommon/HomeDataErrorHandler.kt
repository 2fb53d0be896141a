/*
 * Failure callback for home data. It logs the error and emits false on the scroll event bus, just
 * as the success path does.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog
import app.config.LnbEventBus

internal object HomeDataErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        AppLog.logError("", "", e)
        LnbEventBus.getScrollEvents().onNext(false)
    }
}
