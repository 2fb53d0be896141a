package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.splash.roomdb.splash.SplashEntityItem
import com.renlavel.lottedutyfree.util.AppLogger
import splash.SplashBO

/**
 * Logs every item name first, then hands the list to the splash shown on the activity's splash view, even
 * when the list is empty.
 */
internal class SplashListSaveCoroutine(
    private val items: List<SplashEntityItem>,
    private val activity: MainViewPagerActivity
) {
    suspend fun save() {
        AppLogger.log("splashBO getSplashForNow size : ${items.size}")
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            AppLogger.log("splashBO getSplashForNow item name : ${iterator.next().splashImgNm}")
        }
        SplashBO.instance.showSplash(activity.splashView, items)
    }

}
