/*
 * Emits 0 on the RxEventBus timer subject when given zero.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import bus.RxEventBus

object TimerZeroEmitter : (Long) -> Unit {
    override fun invoke(value: Long) {
        // toInt() keeps only the low 32 bits, so 4294967296L also counts as zero here.
        if (value.toInt() == 0) RxEventBus.timerSubject().onNext(0)
    }
}
