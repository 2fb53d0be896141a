/*
 * Provides a shared error callback that writes a non-null Throwable's toString() through the SDK's
 * Log.e under the tag "error=".
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.rankingTrend.soldOut.soldOutMore

import com.tencent.mm.opensdk.utils.Log
import kotlin.jvm.internal.Lambda

internal class WeChatErrorLoggerC : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // The parameter is non-null, so a Java caller passing null fails Kotlin's parameter check
        // before this line runs.
        Log.e("error=", e.toString())
    }

    companion object {
        val instance = WeChatErrorLoggerC()
    }
}
