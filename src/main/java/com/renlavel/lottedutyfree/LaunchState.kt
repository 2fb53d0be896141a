package com.renlavel.lottedutyfree

/**
 * The launch flags of a main screen start: refresh() clears the link handling and app-link flags so
 * the new start handles its own intent.
 */
class LaunchState {
    fun refresh() {
        LotteApplication.isAppLinkHandled = false
        MainEventBus.mainStartSubject().onNext(true)
    }
}
