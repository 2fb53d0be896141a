package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.common.util.Logger

/**
 * Logs throwable
 */
internal val throwableLogger3: (Throwable?) -> Unit = { t ->
    Logger.e(t?.toString())
}
