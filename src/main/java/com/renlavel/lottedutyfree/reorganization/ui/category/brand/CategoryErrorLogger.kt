/*
 * Logs errors from the group click stream as text, at debug level, through AppLogger.
 */
package com.renlavel.lottedutyfree.reorganization.ui.category.brand

import com.renlavel.lottedutyfree.util.AppLogger

internal val CategoryErrorLogger = { e: Throwable? -> AppLogger.debug(e?.toString()) }
