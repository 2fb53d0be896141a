/*
 * Waits two seconds, then requests splash info before calling afterVmInit on the activity.
 */
package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import kotlinx.coroutines.delay

internal suspend fun initVmDelayed(activity: MainViewPagerActivity) {
    delay(2000)
    activity.mainViewPagerVm.requestSplashInfo()
    activity.afterVmInit()
}
