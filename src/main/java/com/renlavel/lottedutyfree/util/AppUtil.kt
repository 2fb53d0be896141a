package com.renlavel.lottedutyfree.util

import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.AppUtils

/**
 * Whether the app can serve a request now: a network connection is up.
 */
object AppUtil {
    @JvmStatic
    fun isAvailable(): Boolean = AppUtils.isNetworkConnected(LotteApplication.getInstance())
}
