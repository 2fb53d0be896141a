/*
 * Confirm-dialog listener that either ends the app or goes on into the main screen, depending on
 * the exit flag.
 */
package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import android.os.Process
import dialog2.DialogConfirmListener

class ExitConfirmCallback internal constructor(private val exitFlag: String?, private val activity: MainViewPagerActivity) : DialogConfirmListener {
    override fun onConfirm() {
        // Only "Y", in any letter case, exits; a null flag is not equal to "Y" and takes the else
        // branch.
        if (exitFlag.equals("Y", ignoreCase = true)) {
            activity.finish()
            // finish() closes only this activity, and killing its own process ends the app as
            // well.
            Process.killProcess(Process.myPid())
        } else {
            // Marks the intro as done before main data is reloaded as a refresh.
            activity.introVM.getIntroDone().onNext(true)
            // first parameter keeps its default value
            activity.mainViewPagerVm.loadMainData(isRefresh = true)
        }
    }
}
