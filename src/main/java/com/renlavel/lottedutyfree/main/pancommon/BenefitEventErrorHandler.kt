/*
 * Handles a failed benefit-event load by logging the throwable and publishing false on the shared
 * scroll-events bus.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog
import app.config.LnbEventBus

object BenefitEventErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable): Unit {
        AppLog.logError("","",throwable)
        LnbEventBus.getScrollEvents().onNext(false)
    }
}
