/*
 * Error handler that logs each throwable's text; a null throwable passes null.
 */
package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.common.util.Logger

internal object ThrowableLogger : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        Logger.e(t?.toString())
    }
}
