package xb

import io.reactivex.subjects.PublishSubject

/**
 * Main screen state shared with its pages: the tab to move to, whether the first load is still
 * running, and a one-shot flag that skips the home popup list once.
 */
object MainEventHub {

    @JvmField
    val moveTabSubject: PublishSubject<Int> = PublishSubject.create()

    @JvmStatic
    var skipHomePopup = false

    private var firstLoad = true

    @JvmStatic
    fun isFirstLoad(): Boolean = firstLoad

    @JvmStatic
    fun setFirstLoad(value: Boolean) {
        firstLoad = value
    }

    /** Back to the state of a fresh start. */
    @JvmStatic
    fun reset() {
        firstLoad = true
        skipHomePopup = false
    }
}
