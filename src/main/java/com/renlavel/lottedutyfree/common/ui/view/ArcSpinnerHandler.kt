/*
 * Forwards message 100 to ArcSpinnerProgressView.onTick on the given looper; onTick invalidates
 * and sends 100 again, which keeps the redraws looping.
 */
package com.renlavel.lottedutyfree.common.ui.view

import android.os.Handler
import android.os.Looper
import android.os.Message

class ArcSpinnerHandler(private val view: ArcSpinnerProgressView, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 100) {
            ArcSpinnerProgressView.onTick(view)
        }
    }
}
