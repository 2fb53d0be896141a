package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.roomdb.splash.SplashEntityItem
import com.renlavel.lottedutyfree.util.AppLogger

/**
 * The same list goes to update first, then insert; an empty list still triggers both calls.
 */
suspend fun splashUpdateSync(
    updateItems: List<SplashEntityItem>,
) {
    AppLogger.debug("splashBO updatedSplashItems size : ${updateItems.size}")
    updateItems.forEach { splashItem ->
        AppLogger.debug("splashBO updatedSplashItems item name : ${splashItem.splashImgNm}")
    }
    SplashRepository.getInstance().updateItems(updateItems)
    SplashRepository.getInstance().insertItems(updateItems)
}
