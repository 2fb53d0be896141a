package com.renlavel.lottedutyfree.main

import app.config.LnbEventBus

internal object ZeroTickHandler : (Long) -> Unit {
    override fun invoke(p1: Long) {
        // Only tick 0 selects tab 0, and every later tick is ignored.
        if (p1.toInt() == 0) {
            LnbEventBus.getTabSelectEvents().onNext(0)
        }
    }
}
