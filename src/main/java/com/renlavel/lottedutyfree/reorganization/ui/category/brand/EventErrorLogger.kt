/*
 * Logs errors from the brand item click stream as text, at debug level.
 */
package com.renlavel.lottedutyfree.reorganization.ui.category.brand

import com.renlavel.lottedutyfree.util.AppLogger

internal val EventErrorLogger = { e: Throwable? -> AppLogger.debug(e?.toString()) }
