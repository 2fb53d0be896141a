/*
 * Failure callback for the new-brand request that only logs the throwable.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.AppLog

/**
 * 신규브랜드
 */
internal object NewBrandErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        AppLog.logError("", "", e)
    }
}
