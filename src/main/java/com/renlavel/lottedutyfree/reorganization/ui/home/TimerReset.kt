/*
 * Resets the RxEventBus timer on every call, ignoring the Long value.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import bus.RxEventBus

object TimerReset : (Long) -> Unit {
    override fun invoke(value: Long) {
        RxEventBus.resetTimer()
    }
}
