/*
 * Failure callback for review keywords that only logs the throwable's string form.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.Logger

internal object ReviewKeywordErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.logError("", e.toString())
    }
}
