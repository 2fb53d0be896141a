/*
 * Sends a throwable's toString() to the error log, or null when given null.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.util.AppLogger

object ErrorLoggerC1 : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        AppLogger.error(throwable?.toString())
    }
}
