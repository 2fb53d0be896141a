package com.renlavel.lottedutyfree.util

import android.app.Activity
import com.renlavel.lottedutyfree.LotteApplication
import push.PushHelper

/**
 * Start-up steps of the main screen once its intro checks are set up: the push settings get their
 * context and the app counts as started.
 */
object LaunchUtil {
    @JvmStatic
    fun prepare(activity: Activity) {
        PushHelper.init(activity)
        LotteApplication.isAppStarted = true
    }
}
