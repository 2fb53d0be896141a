package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.Logger

/**
 * Logs the throwable's toString through Logger.e. A null throwable is passed on as null.
 */
private object ThrowableLogger : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        Logger.e(throwable?.toString())
    }
}
