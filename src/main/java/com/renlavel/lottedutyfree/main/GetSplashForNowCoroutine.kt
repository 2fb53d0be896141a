/*
 * Suspending function object that logs the splash entries chosen for now and passes them, with the
 * activity's splash view, to SplashBO to be shown.
 */
package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.splash.roomdb.splash.SplashEntityItem
import splash.SplashBO

internal class GetSplashForNowCoroutine(private val activity: MainViewPagerActivity) : suspend (List<SplashEntityItem>) -> Unit {
    override suspend operator fun invoke(getSplashForNow: List<SplashEntityItem>) {
        Logger.d("splashBO getSplashForNow size : " + getSplashForNow.size.toString())
        // Each item name is logged on its own line, so a long list writes many log entries.
        getSplashForNow.forEach { item ->
            Logger.d("splashBO getSplashForNow item name : " + item.splashImgNm)
        }
        // An empty list is still passed to showSplash.
        SplashBO.getInstance().showSplash(activity.splashView, getSplashForNow)
    }
}
