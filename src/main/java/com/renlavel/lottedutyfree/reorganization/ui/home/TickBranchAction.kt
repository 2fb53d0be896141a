/*
 * Turns tick values from a Long stream into LnbEventBus events, acting only on ticks 0 and 1.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import app.config.LnbEventBus
import io.reactivex.functions.Consumer

// Tick 0 triggers a reload, tick 1 moves to the target page.
class TickBranchAction(private val targetIndex: Int) : Consumer<Long> {
    override fun accept(t: Long) {
        // Every other tick value falls through the when and emits nothing.
        when (t.toInt()) {
            0 -> LnbEventBus.getTabSelectEvents().onNext(0)
            1 -> {
                // The index event goes out before the move-state event, and both carry
                // targetIndex.
                LnbEventBus.getLnbIndexEvents().onNext(targetIndex)
                LnbEventBus.getMoveIndexState().onNext(targetIndex)
            }
        }
    }
}
