/*
 * Dialog callback whose positive action either finishes the activity and kills the process, or
 * emits true on the intro view model's exit subject and refreshes with an alert; the negative
 * action does nothing.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import android.os.Process
import dialog.ActivityCallback

class ExitOrProceedCallback(
    private val code: String?,
    private val activity: MainViewPagerActivity,
) : ActivityCallback {
    override fun onNegative() {
        // No-op
    }

    override fun onPositive() {
        // The match ignores case, so "y" also counts, while a null code or any other value takes
        // the else branch.
        if ("Y".equals(code, ignoreCase = true)) {
            activity.finish()
            var pid: Int = Process.myPid()
            Process.killProcess(pid)
        } else {
            activity.introVM.exitSubject().onNext(true)
            activity.mainViewPagerVm.refresh(isAlert = true)
        }
    }
}
