/*
 * Ignores the tick value and calls LnbEventBus.resetShopPagerState for every value it receives.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import app.config.LnbEventBus
import io.reactivex.functions.Consumer

object PlaybackResetAction : Consumer<Long> {
    override fun accept(t: Long) {
        LnbEventBus.resetShopPagerState()
    }
}
