/*
 * Converts shorts, floats, strings and doubles to Half, on API 26 and above.
 */
package androidx.core.util

import android.util.Half
import androidx.annotation.RequiresApi

@RequiresApi(26)
public fun Short.toHalf(): Half = Half.valueOf(this)

@RequiresApi(26)
public fun Float.toHalf(): Half = Half.valueOf(this)

@RequiresApi(26)
public fun String.toHalf(): Half = Half.valueOf(this)

/**
 * Narrows to Float first, then converts to half precision.
 */
@RequiresApi(26)
public fun Double.toHalf(): Half = Half.valueOf(this.toFloat())
