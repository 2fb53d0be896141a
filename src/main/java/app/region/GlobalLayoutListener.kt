package app.region

import android.view.View
import android.view.ViewTreeObserver

/**
 * Slides the region dialog's view in from one view height above on its first layout, over the
 * fragment's animDurationMs; RegionSelectFragment.onDismiss slides it back up.
 */
class GlobalLayoutListener(
    private val target: View,
    private val fragment: RegionSelectFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so the slide runs only on the first layout.
        target.viewTreeObserver.removeOnGlobalLayoutListener(this)
        target.translationY = -target.height.toFloat()
        target.animate()
            .setDuration(fragment.animDurationMs.toLong())
            .translationY(0f)
            .start()
    }
}
