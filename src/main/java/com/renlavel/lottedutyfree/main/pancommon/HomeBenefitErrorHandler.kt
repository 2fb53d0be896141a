/*
 * On a failed home-benefit request, emits false on the LNB scroll events, as the success handler
 * also does, then logs the throwable.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog
import app.config.LnbEventBus

object HomeBenefitErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        LnbEventBus.getScrollEvents().onNext(false)
        AppLog.logError("", "", throwable)
    }
}
