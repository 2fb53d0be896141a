/*
 * Shared failure callback that only logs the throwable and leaves all UI state unchanged.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog

// 일반적인 API 실패 핸들러
internal object GenericErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        AppLog.logError("", "", e)
    }
}
