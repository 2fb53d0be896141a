package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.splash.roomdb.splash.SplashEntityItem
import com.renlavel.lottedutyfree.util.AppLogger
import splash.SplashBO

/**
 * The same list first drops the stored images it does not name, then downloads its images; an empty list still triggers both calls.
 */
suspend fun splashUpdateSync(
    updateItems: List<SplashEntityItem>,
) {
    AppLogger.debug("splashBO updatedSplashItems size : ${updateItems.size}")
    updateItems.forEach { splashItem ->
        AppLogger.debug("splashBO updatedSplashItems item name : ${splashItem.splashImgNm}")
    }
    SplashBO.instance.deleteUnusedImages(updateItems)
    SplashBO.instance.downloadImages(updateItems)
}
