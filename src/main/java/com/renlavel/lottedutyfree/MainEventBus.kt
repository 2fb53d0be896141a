package com.renlavel.lottedutyfree

import io.reactivex.subjects.PublishSubject

/**
 * Tells listeners that the main screen was (re)started.
 */
object MainEventBus {
    private val mainStart = PublishSubject.create<Boolean>()

    @JvmStatic
    fun mainStartSubject(): PublishSubject<Boolean> = mainStart
}
