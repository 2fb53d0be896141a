/*
 * Handles a failed benefit-filter load by logging the throwable and publishing false on the
 * scroll-events bus.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog
import app.config.LnbEventBus

object BenefitFilterErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable): Unit {
        AppLog.logError("","",throwable)
        LnbEventBus.getScrollEvents().onNext(false)
    }
}
