/*
 * Stateless singleton forwarding each Throwable to AppLog.logError, with empty strings as the
 * first two arguments.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog

internal object ErrorLogLambda4 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = AppLog.logError("", "", throwable)
}
