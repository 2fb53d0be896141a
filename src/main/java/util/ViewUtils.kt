package util

import android.content.Context
import android.content.res.Resources
import android.view.View
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.bundle.startApiTrace
import com.google.firebase.perf.metrics.Trace

/**
 * View helpers that screens call as ViewUtils.x: debounced clicks, dp sizes and performance traces.
 * Each one hands over to the app.bundle function of the same job.
 */
object ViewUtils {

    /** A debounced click listener (app.bundle.setSingleClickListener). */
    @JvmStatic
    fun setOnClick(view: View, onClick: (View) -> Unit) {
        view.setSingleClickListener(onClick)
    }

    @JvmStatic
    fun setOnClickListener(view: View, onClick: (View) -> Unit) {
        view.setSingleClickListener(onClick)
    }

    /** dp to pixels, with the fraction kept. */
    @JvmStatic
    fun dp(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /** dp to whole pixels, the fraction dropped. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPxTruncated(dp)

    @JvmStatic
    fun disableOverScroll(view: View) {
        view.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /** A started performance trace named after the API path; stop it with [stopTrace]. */
    @JvmStatic
    fun startTrace(path: String, context: Context): Trace = path.startApiTrace(context)

    @JvmStatic
    fun stopTrace(trace: Trace?) {
        app.bundle.stopTrace(trace)
    }
}
