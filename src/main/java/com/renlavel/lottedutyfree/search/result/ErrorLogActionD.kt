/*
 * Logs a throwable's string form through Logger.e, passing null for null.
 */
package com.renlavel.lottedutyfree.search.result

import com.renlavel.lottedutyfree.common.util.Logger

internal object ErrorLogActionD : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Logger.e(e?.toString())
    }
}
