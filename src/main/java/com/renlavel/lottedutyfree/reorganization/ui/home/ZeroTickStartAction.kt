/*
 * Pushes 1 to the LnbEventBus tab-select events on tick 0 only and ignores every later tick.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import app.config.LnbEventBus
import io.reactivex.functions.Consumer

object ZeroTickStartAction : Consumer<Long> {
    override fun accept(t: Long) {
        if (t.toInt() == 0) {
            LnbEventBus.getTabSelectEvents().onNext(1)
        }
    }
}
