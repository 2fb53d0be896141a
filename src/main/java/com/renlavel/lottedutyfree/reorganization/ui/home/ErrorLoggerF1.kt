/*
 * Error-logs a throwable's toString(), or null when the throwable is null.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.util.AppLogger

object ErrorLoggerF1 : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) = AppLogger.error(it?.toString())
}
