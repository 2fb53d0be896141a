/*
 * Turns tick counts into tab-bar events: tick 0 selects tab 0, tick 1 posts the stored value.
 */
package com.renlavel.lottedutyfree.main

import app.config.LnbEventBus

internal class TickEmitter(private val value: Int) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        // Ticks that convert to any other Int post nothing.
        when (p1.toInt()) {
            0 -> LnbEventBus.tabSelectEvents.onNext(0)
            1 -> {
                LnbEventBus.lnbIndexEvents.onNext(value)
                LnbEventBus.moveIndexState.onNext(value)
            }
        }
    }
}
