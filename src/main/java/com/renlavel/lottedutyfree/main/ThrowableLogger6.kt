/*
 * Logs a throwable's text at error level, passing null when absent.
 */
package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.common.util.Logger

internal val throwableLogger: (Throwable?) -> Unit = { error: Throwable? ->
    Logger.e(error?.toString())
}
