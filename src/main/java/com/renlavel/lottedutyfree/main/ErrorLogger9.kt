/*
 * Error callback that logs the throwable's text, passing null for a null throwable.
 */
package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.common.util.Logger

internal object ErrorLogger9 : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Logger.e(e?.toString())
    }
}
