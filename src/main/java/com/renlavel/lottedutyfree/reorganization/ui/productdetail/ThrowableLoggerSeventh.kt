/*
 * Hands the throwable's text, or null when there is none, to AppLogger's debug output.
 */
package com.renlavel.lottedutyfree.reorganization.ui.productdetail

import com.renlavel.lottedutyfree.util.AppLogger

internal object ThrowableLoggerSeventh : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        AppLogger.debug(p1?.toString())
    }
}
