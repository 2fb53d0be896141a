/*
 * Passes a throwable, possibly null, to ErrorLogger.logError with both text arguments left empty.
 */
package com.renlavel.lottedutyfree.reorganization.ui.productdetail

import com.renlavel.lottedutyfree.util.ErrorLogger

internal object ThrowableReporter : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        ErrorLogger.logError("", "", p1)
    }
}
