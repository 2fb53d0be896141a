/*
 * Stateless singleton that hands each Throwable to AppLog.logError, leaving the first two
 * arguments empty.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog

internal object ErrorLogLambda2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = AppLog.logError("", "", throwable)
}
