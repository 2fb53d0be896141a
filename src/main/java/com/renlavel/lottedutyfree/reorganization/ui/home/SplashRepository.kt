package com.renlavel.lottedutyfree.reorganization.ui.home

/**
 * The splash answer of this run: what the splash call returned, kept until the main screen shows it.
 */
object SplashRepository {
    var splashJson: String? = null
    var loadedAt: Long = 0L

    /** Starts a run with no splash answer. */
    fun init() {
        splashJson = null
        loadedAt = 0L
    }
}
