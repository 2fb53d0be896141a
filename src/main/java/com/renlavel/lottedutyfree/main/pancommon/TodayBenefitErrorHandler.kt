/*
 * Failure callback for the today-benefit download that logs only the exception message.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.Logger

internal object TodayBenefitErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.logError("", e.message)
    }
}
