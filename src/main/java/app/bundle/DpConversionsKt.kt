package app.bundle

import android.content.res.Resources
import kotlin.math.roundToInt

// dp -> px with the system display metrics: truncated toward zero, or rounded to the nearest pixel.

fun dpToPxTruncated(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun dpToPxTruncated(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun dpToPxRounded(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

fun dpToPxRounded(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
