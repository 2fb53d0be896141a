/*
 * Passes the error's string form to AppLogger.d, or null when no error is given.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore

import com.renlavel.lottedutyfree.util.AppLogger

/**
 * Logs the error, if any
 */
internal object DebugLogErrorHandler2 : (Throwable?) -> Unit {
    override fun invoke(err: Throwable?) = AppLogger.d(err?.toString())
}
