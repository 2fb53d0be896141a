package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.util.AppLogger

/**
 * Deletes every splash item with no filter.
 */
suspend fun splashClearAll() {
    AppLogger.debug("splashBO delAllSplashItems")
    SplashRepository.getInstance().deleteAll()
}
