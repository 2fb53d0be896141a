/*
 * Provides a shared one-argument error callback that writes a Throwable's toString() to
 * AppLogger.d at debug level.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.rankingTrend.soldOut.soldOutMore

import com.renlavel.lottedutyfree.util.AppLogger
import kotlin.jvm.internal.Lambda

internal class DebugErrorLoggerC : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        // The safe call means a null error passes null to AppLogger.d instead of throwing.
        AppLogger.d(e?.toString())
    }

    companion object {
        val instance = DebugErrorLoggerC()
    }
}
