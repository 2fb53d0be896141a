package com.renlavel.lottedutyfree.reorganization.ui.home

import io.reactivex.subjects.PublishSubject

/**
 * Main screen events for its pages: a language change started, the favourite list changed.
 */
object AppEventBus {
    private val language = PublishSubject.create<Boolean>()
    private val favorite = PublishSubject.create<Boolean>()

    @JvmStatic
    fun languageSubject(): PublishSubject<Boolean> = language

    @JvmStatic
    fun favoriteSubject(): PublishSubject<Boolean> = favorite
}
