/*
 * Waits two seconds, then requests splash info before reloading the activity.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import kotlinx.coroutines.delay

/**
 * 2초후에 mainViewPagerVm의 reload() 호출
 */
suspend fun delayedRefresh(activity: MainViewPagerActivity) {
    // Cancelling the calling coroutine during this wait skips both calls below.
    delay(2000L)
    activity.mainViewPagerVm.requestSplashInfo()
    activity.reloadInternal()
}
