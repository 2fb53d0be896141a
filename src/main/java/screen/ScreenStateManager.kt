package screen

/**
 * Whether the main screen is in front: resume() when it shows, release() when it goes away.
 */
class ScreenStateManager private constructor() {
    var isResumed = false
        private set

    fun resume() {
        isResumed = true
    }

    fun release() {
        isResumed = false
    }

    companion object {
        private val instance = ScreenStateManager()

        @JvmStatic
        fun getInstance(): ScreenStateManager = instance
    }
}
