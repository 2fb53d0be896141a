/*
 * Converts dp to pixels with the display density, rounding to nearest: 10dp at density 2.75 gives
 * 27.5, which becomes 28.
 */
package com.ar.miratra

import android.content.Context
import kotlin.math.roundToInt

fun dpToPx(dp: Float, context: Context): Int {
    return (dp * context.resources.displayMetrics.density).roundToInt()
}

fun intDpToPx(dp: Int, context: Context): Int {
    return dpToPx(dp.toFloat(), context)
}
