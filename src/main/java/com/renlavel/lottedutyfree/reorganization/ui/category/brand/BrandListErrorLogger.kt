/*
 * Logs errors from the keyword result stream as text, at debug level, through AppLogger.
 */
package com.renlavel.lottedutyfree.reorganization.ui.category.brand

import com.renlavel.lottedutyfree.util.AppLogger

internal val BrandListErrorLogger = { e: Throwable? -> AppLogger.debug(e?.toString()) }
