/*
 * Posts tab 0 to the tab selection events when the tick converts to 0.
 */
package com.renlavel.lottedutyfree.main

import app.config.LnbEventBus

internal object ZeroTickHandler : (Long) -> Unit {
    override fun invoke(tick: Long) {
        if (tick.toInt() == 0) {
            LnbEventBus.getTabSelectEvents().onNext(0)
        }
    }
}
