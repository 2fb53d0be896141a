/*
 * Suspending function object that logs the updated splash entries, then has SplashBO delete the
 * images that are not in that list before it downloads the list's images.
 */
package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.splash.roomdb.splash.SplashEntityItem
import splash.SplashBO

internal object UpdateSplashItemsCoroutine : suspend (List<SplashEntityItem>) -> Unit {
    override suspend operator fun invoke(updatedSplashItems: List<SplashEntityItem>) {
        Logger.d("splashBO updatedSplashItems size : " + updatedSplashItems.size.toString())
        updatedSplashItems.forEach { item ->
            Logger.d("splashBO updatedSplashItems item name : " + item.splashImgNm)
        }
        // Both calls get the same list, and deletion is requested before the download.
        SplashBO.getInstance().deleteUnusedImages(updatedSplashItems)
        SplashBO.getInstance().downloadImages(updatedSplashItems)
    }
}
