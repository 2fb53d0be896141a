package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.Logger

/**
 * Logs the error's toString via Logger.log; a null error makes it pass null instead.
 */
internal object ErrorToastLambda : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) = Logger.log(error?.toString())
}
