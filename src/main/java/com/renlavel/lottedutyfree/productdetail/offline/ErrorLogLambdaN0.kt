/*
 * Reusable singleton handler that logs any received throwable through AppLog with an empty tag and
 * message.
 */
package com.renlavel.lottedutyfree.productdetail.offline

import com.renlavel.lottedutyfree.common.util.AppLog

internal object ErrorLogLambdaN0 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLog.logError("", "", throwable)
    }
}
