package com.renlavel.lottedutyfree.main.pancommon

import android.view.View
import app.config.LnbEventBus

/**
 * Stateless click handler that ignores the clicked View and calls LnbEventBus.reapplyLnbIndex.
 */
internal object ViewClickLambda : (View) -> Unit {
    override fun invoke(view: View) = LnbEventBus.reapplyLnbIndex()
}
