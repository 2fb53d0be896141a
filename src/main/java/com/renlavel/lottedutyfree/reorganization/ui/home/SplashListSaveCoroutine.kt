package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.roomdb.splash.SplashEntityItem
import com.renlavel.lottedutyfree.util.AppLogger

/**
 * Logs every item name first, then saves the list under the activity's current page state, even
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
        SplashRepository.instance().save(activity.pageState, items)
    }

}
