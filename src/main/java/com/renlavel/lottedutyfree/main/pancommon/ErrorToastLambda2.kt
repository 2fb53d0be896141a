package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.Logger

/**
 * Sends error?.toString() to Logger.log, so a null error reaches it as null rather than text.
 */
internal object ErrorToastLambda2 : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) = Logger.log(error?.toString())
}
