/*
 * Logs errors from the loading state stream as text, at debug level, through AppLogger.
 */
package com.renlavel.lottedutyfree.reorganization.ui.category.brand

import com.renlavel.lottedutyfree.util.AppLogger

internal val LoadingErrorLogger = { e: Throwable? -> AppLogger.debug(e?.toString()) }
