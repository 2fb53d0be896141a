/*
 * Logs the throwable with its stack trace through Android's Log.e.
 */
package com.renlavel.lottedutyfree.search.result

import android.util.Log

internal object AndroidLogErrorAction : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Log.e("", "", e)
    }
}
