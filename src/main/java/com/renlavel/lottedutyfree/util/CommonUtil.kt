package com.renlavel.lottedutyfree.util

import android.app.ActivityManager
import android.content.Context
import com.renlavel.lottedutyfree.LotteApplication

/**
 * Device-level switches of the main screen.
 */
object CommonUtil {

    /**
     * Lite mode on a low-RAM device: the main screen then does not wait for cached home data and
     * skips its first-load animation.
     */
    @JvmStatic
    fun isLiteMode(): Boolean {
        val am = LotteApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return am?.isLowRamDevice == true
    }
}
