/*
 * Logs a throwable's text plus a fixed suffix; a null e logs "null" first.
 */
package com.renlavel.lottedutyfree.search.result

import com.renlavel.lottedutyfree.common.util.Logger

internal object StickyVisibilityErrorAction : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Logger.e(e?.toString() + " setStickyRvVisible exception")
    }
}
