/*
 * Error callback: logs the throwable's toString through LogUtils.e, passing null if none.
 */
package com.renlavel.lottedutyfree.search.result

import com.renlavel.lottedutyfree.common.util.LogUtils

object ErrorLogger6 : (Throwable?) -> Unit {
    override operator fun invoke(e: Throwable?) {
        LogUtils.e(e?.toString())
    }
}
