/*
 * Stateless singleton that passes any Throwable to AppLog.logError with both leading arguments
 * empty.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog

internal object ErrorLogLambda : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = AppLog.logError("", "", throwable)
}
