package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.splash.data.SplashInfo

/**
 * Forwards the result unchanged to the activity.
 */
internal class SplashInfoSuccessHandler(private val receiver: MainViewPagerActivity) : (SplashInfo) -> Unit {
    override fun invoke(splashInfo: SplashInfo) {
        receiver.requestSplashInfoSuccessNew(splashInfo)
    }
}
