package app.bundle

import android.view.View

/**
 * Shows the view by fading it in from transparent over the given time (ms).
 */
fun View.fadeInView(duration: Long = 300L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}
