@file:JvmName("ViewUtilsKt")
@file:JvmMultifileClass

package app.bundle

import android.content.res.Resources

// dp -> px with the system display metrics, truncated toward zero (3 dp at density 2.625 gives 7).

fun Int.dpToPxTruncated(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.dpToPxTruncated(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int.dpToPxTruncated: Int
    get() = dpToPxTruncated()

val Float.dpToPxTruncated: Int
    get() = dpToPxTruncated()
