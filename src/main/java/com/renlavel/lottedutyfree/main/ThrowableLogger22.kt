package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.common.util.Logger

/**
 * Simple error logger
 */
internal val throwableLogger22: (Throwable?) -> Unit = { t ->
    Logger.e(t?.toString())
}
