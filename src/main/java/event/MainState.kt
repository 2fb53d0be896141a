package event

/**
 * Whether the main screen must redraw its pages when it next gets home data.
 */
object MainState {
    private var needRefresh = false

    @JvmStatic
    fun isNeedRefresh(): Boolean = needRefresh

    @JvmStatic
    fun setNeedRefresh(value: Boolean) {
        needRefresh = value
    }
}
