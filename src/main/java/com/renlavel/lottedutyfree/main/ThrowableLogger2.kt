package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.common.util.Logger

/**
 * Simple logger for errors
 */
internal val throwableLogger2: (Throwable?) -> Unit = { throwable ->
    Logger.e(throwable?.toString())
}
