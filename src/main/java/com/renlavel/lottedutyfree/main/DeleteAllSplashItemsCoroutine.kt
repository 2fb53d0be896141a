/*
 * Suspending function object that logs a message, then asks the SplashBO singleton to delete every
 * downloaded splash image.
 */
package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.common.util.Logger
import splash.SplashBO

internal object DeleteAllSplashItemsCoroutine : suspend () -> Unit {
    override suspend operator fun invoke() {
        Logger.d("splashBO delAllSplashItems")
        SplashBO.getInstance().deleteAllDownloadImage()
    }
}
