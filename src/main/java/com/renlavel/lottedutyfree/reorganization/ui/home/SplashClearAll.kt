package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.util.AppLogger
import splash.SplashBO

/**
 * Deletes every downloaded splash image with no filter.
 */
suspend fun splashClearAll() {
    AppLogger.debug("splashBO delAllSplashItems")
    SplashBO.instance.deleteAllDownloadImage()
}
