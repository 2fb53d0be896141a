/*
 * Singleton that passes each throwable to AppLog.logError, the same call ErrorLogger makes.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog

internal object OfferErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLog.logError("", "", throwable)
    }
}
