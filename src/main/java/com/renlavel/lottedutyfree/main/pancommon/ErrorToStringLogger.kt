/*
 * Logs a throwable's toString text through LogUtils.e, and a null throwable passes null instead.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.LogUtils

internal object ErrorToStringLogger : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        LogUtils.e(throwable?.toString())
    }
}
