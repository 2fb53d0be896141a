/*
 * Error handler that passes the throwable's string form, or null, to Logger.e.
 */
package com.renlavel.lottedutyfree.productdetail.offline

import com.renlavel.lottedutyfree.common.util.Logger

internal object ThrowableLogLambdaZ : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        Logger.e(throwable?.toString())
    }
}
