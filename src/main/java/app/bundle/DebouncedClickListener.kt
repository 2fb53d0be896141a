/*
 * Wraps a click callback so that it runs only when more than 500 ms have passed since the last
 * accepted click.
 */
package app.bundle

import android.view.View

class DebouncedClickListener(
    private val onSingleClick: (View) -> Unit,
) : View.OnClickListener {
    companion object {
        /**
         * This lives in the companion object, so every instance shares one timestamp and one
         * debounce window.
         */
        private var lastClickTime: Long = 0
        private const val DEBOUNCE_INTERVAL_MS = 500L
    }

    private fun canClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > DEBOUNCE_INTERVAL_MS) {
            return true
        }
        return false
    }

    override fun onClick(v: View?) {
        if (canClick() && v != null) {
            onSingleClick(v)
            lastClickTime = System.currentTimeMillis()
        }
    }
}
