/*
 * Forwards each received throwable to AppLogger.logException, passing empty strings as its two
 * leading arguments.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.util.AppLogger
import io.reactivex.functions.Consumer

object ThrowableLogPrinter : Consumer<Throwable> {
    override fun accept(t: Throwable) = AppLogger.logException("", "", t)
}
