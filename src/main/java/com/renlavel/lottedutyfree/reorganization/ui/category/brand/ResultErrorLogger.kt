/*
 * Logs errors from the full result stream as text, at debug level, through AppLogger.
 */
package com.renlavel.lottedutyfree.reorganization.ui.category.brand

import com.renlavel.lottedutyfree.util.AppLogger

internal val ResultErrorLogger = { e: Throwable? -> AppLogger.debug(e?.toString()) }
