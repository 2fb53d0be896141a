/*
 * Singleton with no fields that sends every Throwable it receives to AppLog.logError unchanged.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog

internal object ErrorLogLambda3 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = AppLog.logError("", "", throwable)
}
