package com.renlavel.lottedutyfree.common

/**
 * Start-up progress of the app process: whether the main screen has shown its home once.
 */
object AppState {
    private var homeShown = false

    @JvmStatic
    fun isHomeShown(): Boolean = homeShown

    @JvmStatic
    fun setHomeShown(value: Boolean) {
        homeShown = value
    }

    @JvmStatic
    fun reset() {
        homeShown = false
    }
}
