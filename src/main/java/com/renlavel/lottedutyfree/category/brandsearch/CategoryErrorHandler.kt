/*
 * Logs an error from the reset stream, writing its text through LogUtils.
 */
package com.renlavel.lottedutyfree.category.brandsearch

import com.renlavel.lottedutyfree.common.util.LogUtils

object CategoryErrorHandler : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        LogUtils.e(error?.toString())
    }
}
