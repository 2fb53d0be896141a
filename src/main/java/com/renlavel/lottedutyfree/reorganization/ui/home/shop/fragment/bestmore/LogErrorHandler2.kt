/*
 * Writes a non-null error's string form through the imported Log.e, tagged "error=".
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore

import com.tencent.mm.opensdk.utils.Log

/**
 * Error handler
 */
internal object LogErrorHandler2 : (Throwable) -> Unit {
    override fun invoke(err: Throwable) = Log.e("error=", err.toString())
}
