/*
 * Logs each received Throwable with its stack trace at error level.
 */
package com.renlavel.lottedutyfree.reorganization.common.view

import android.util.Log

internal object ErrorLogHandler : (Throwable) -> Unit{
    override fun invoke(p1: Throwable) {
        Log.e("","", p1)
    }
}
