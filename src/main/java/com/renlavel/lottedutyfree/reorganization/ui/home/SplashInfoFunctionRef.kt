/*
 * Adapts a SplashInfo function to the activity, so each call hands the received info unchanged to
 * onSplashInfoReceived.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.splash.data.SplashInfo

internal class SplashInfoFunctionRef(
    private val activity: MainViewPagerActivity
) : (SplashInfo) -> Unit {
    fun handleSplashInfo(info: SplashInfo) {
        activity.onSplashInfoReceived(info)
    }

    override fun invoke(p1: SplashInfo) {
        handleSplashInfo(p1)
    }

}
