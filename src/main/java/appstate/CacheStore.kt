package appstate

/**
 * Per-screen flags the main screen and its gate popup share while the screen lives.
 */
class CacheStore {
    private var splashClosed = false

    fun isSplashClosed(): Boolean = splashClosed

    fun setSplashClosed(closed: Boolean) {
        splashClosed = closed
    }
}
