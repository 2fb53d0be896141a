package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.home.data.splash.SplashInfo

/**
 * Wraps the activity's splash success handler as a plain function value.
 */
internal class SplashInfoFunctionRef(
    private val activity: MainViewPagerActivity
) : (SplashInfo) -> Unit {
    fun handleSplashInfo(info: SplashInfo) {
        activity.requestSplashInfoSuccessNew(info)
    }

    override fun invoke(p1: SplashInfo) {
        handleSplashInfo(p1)
    }

}
