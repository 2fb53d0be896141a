/*
 * Consumer of a nullable throwable whose only effect is one AppLogger.logError call with the
 * throwable's text.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.util.AppLogger

internal object LogRequestFailure : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        AppLogger.logError(e?.toString())
    }
}
