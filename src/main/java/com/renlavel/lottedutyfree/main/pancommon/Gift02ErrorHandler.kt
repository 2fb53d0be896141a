/*
 * Failure callback for the Gift02 request that only logs the throwable's string form.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.Logger

internal object Gift02ErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.logError("", e.toString())
    }
}
