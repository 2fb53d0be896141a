/*
 * Escapes HTML special characters in a string through TextUtils.htmlEncode.
 */
package androidx.core.text

import android.text.TextUtils

public fun String.htmlEncode(): String = TextUtils.htmlEncode(this)
