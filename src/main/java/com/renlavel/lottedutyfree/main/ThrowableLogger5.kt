/*
 * Logs a throwable's text at error level, passing null when absent.
 */
package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.common.util.Logger

internal val throwableLogger5: (Throwable?) -> Unit = { throwable: Throwable? ->
    Logger.e(throwable?.toString())
}
