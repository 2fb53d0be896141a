/*
 * Runs a web page in a SubWebActivity with custom transitions: the start animation plays on the
 * first onStart only, and the finish animation plays on every finish.
 * StringUtils.onActivityStarted is notified on each start.
 */
package com.renlavel.lottedutyfree.reorganization.ui.my

import android.os.Bundle
import com.renlavel.lottedutyfree.AnimRes
import com.renlavel.lottedutyfree.SubWebActivity
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.common.util.StringUtils

class MySubWebActivity : SubWebActivity() {

    override fun finish() {
        super.finish()
        // This is applied after super.finish so the closing transition replaces the default one.
        overridePendingTransition(AnimRes.finishEnter, AnimRes.finishExit)
    }

    override fun onLoadProgress(progress: Int) {
        super.onLoadProgress(progress)
    }

    /**
     * Cleared after the first onStart, so returning to this screen later does not replay the enter
     * animation.
     */
    private var enterAnimPending = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.i("")
    }

    override fun onStart() {
        super.onStart()
        if (enterAnimPending) {
            overridePendingTransition(AnimRes.startEnter, AnimRes.startExit)
            enterAnimPending = false
        }
        StringUtils.onActivityStarted(this)
    }
}
